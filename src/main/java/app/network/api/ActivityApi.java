package app.network.api;

import cn.teldero.xingyunweather.model.entity.ActivityListEntity;
import cn.teldero.xingyunweather.model.entity.BaseEntity;

import g.a.l_2;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Every call passes its own signature value in the Sign header.
 */
public interface ActivityApi {
    /**
     * 活动列表
     */
    @GET("activity/list")
    l_2<BaseEntity<ActivityListEntity>> getActivityList(
            @Header("Sign") String token
    );
}
