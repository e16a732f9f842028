package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.WeatherEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 天气相关接口
 */
public interface WeatherApi {

    /**
     * 获取天气
     */
    @GET("weather")
    Observable<BaseEntity<WeatherEntity>> getWeather(@Query("city") String cityCode, @Header("Sign") String key);

    /**
     * 获取实时天气
     */
    @GET("weather/now")
    Observable<BaseEntity<WeatherEntity.WeatherNowItemEntity>> getWeatherNow(@Query("city") String cityCode, @Header("Sign") String key);

}
