/*
 * Declares report submission, a multipart POST describing the reported item and its owner, and a
 * GET that lists reports; both are signed through the Sign header.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ReportListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ReportApi {

    /**
     * Four parts identify the target: its id, the report type, the content type and the reported
     * user's id.
     */
    @Multipart
    @POST("report/index")
    Observable<BaseEntity<StatusEntity>> submitReport(
            @Part("id") RequestBody reportedId,
            @Part("type") RequestBody type,
            @Part("content_type") RequestBody contentType,
            @Part("reported_user_id") RequestBody reportedUserId,
            @Header("Sign") String token
    );
    /**
     * Takes only the Sign header and parses the reply as a report list.
     */
    @GET("report/list")
    Observable<BaseEntity<ReportListEntity>> getReportList(@Header("Sign") String key);
}
