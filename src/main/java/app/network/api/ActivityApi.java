/*
 * Retrofit declaration that fetches the activity list as an RxJava Observable, sending the
 * caller's token in the Sign header; the request runs only once the Observable is subscribed.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.ActivityListEntity;
import cn.teldero.xingyunweather.model.entity.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ActivityApi {
    /**
     * 活动列表
     */
    @GET("activity/list")
    Observable<BaseEntity<ActivityListEntity>> getActivityList(
            @Header("Sign") String token
    );
}
