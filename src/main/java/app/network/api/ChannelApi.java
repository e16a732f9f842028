package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ChannelEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 渠道相关接口
 */
public interface ChannelApi {

    /**
     * 获取渠道状态
     */
    @GET("channel/status")
    Observable<BaseEntity<ChannelEntity>> getChannelStatus(@Header("Sign") String key);
}
