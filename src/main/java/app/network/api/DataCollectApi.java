/*
 * Declares one multipart upload that sends a device_id part and a data part to the collect
 * endpoint with the Sign header.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 数据收集上传
 */
public interface DataCollectApi {

    /**
     * Uses the same part names as the client init call but posts them to a separate path; the
     * reply is a status envelope.
     */
    @Multipart
    @POST("collect/data")
    Observable<BaseEntity<StatusEntity>> collectData(
            @Part("device_id") RequestBody deviceID,
            @Part("data") RequestBody data,
            @Header("Sign") String token
    );
}
