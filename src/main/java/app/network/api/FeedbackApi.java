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
 * 反馈相关接口
 */
public interface FeedbackApi {

    /**
     * 意见反馈
     */
    @Multipart
    @POST("feedback")
    Observable<BaseEntity<Object>> submitFeedback(
            @Part("feedback") RequestBody feedback,
            @Part("contact") RequestBody contact,
            @Header("Sign") String key
    );
}
