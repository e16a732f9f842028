package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 话题相关接口
 */
public interface TopicApi {

    /**
     * 获取话题banner
     */
    @GET("topic/banner")
    Observable<BaseEntity<ArrayList<SpreadEntity>>> getTopicBanner(
            @Header("Sign") String key
    );
}
