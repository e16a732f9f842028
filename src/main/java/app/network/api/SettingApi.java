/*
 * Declares two settings GETs that pass their inputs only as query parameters and the Sign header.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SettingApi {

    /**
     * 移除设置
     */
    @GET("setting/remove")
    Observable<BaseEntity<StatusEntity>> removeSettings(@Header("Sign") String key);

    /**
     * device_id and id go into the query, and the reply is a BaseEntity with no type argument, so
     * its payload is untyped.
     */
    @GET("setting/mob")
    Observable<BaseEntity> getMobSetting(
            @Query("device_id") String deviceId,
            @Query("id") String id,
            @Header("Sign") String key
    );
}
