package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationPairEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 星座相关接口
 */
public interface ConstellationApi {

    /**
     * 获取星座信息
     */
    @GET("constellation")
    Observable<BaseEntity<ConstellationEntity>> getConstellation(
            @Query("cons_name") String consName,
            @Header("Sign") String key
    );

    /**
     * 星座配对
     */
    @GET("constellation/pair")
    Observable<BaseEntity<ConstellationPairEntity>> getConstellationPair(
            @Query("men") String men,
            @Query("women") String women,
            @Header("Sign") String key
    );
}
