package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.MsgListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 消息相关接口
 */
public interface MessageApi {

    /**
     * 查看消息列表
     */
    @GET("message/list")
    Observable<BaseEntity<MsgListEntity>> getMessageList(
            @Query("page_no") int page,
            @Query("page_size") int pageSize,
            @Header("Sign") String token
    );

    /**
     * 更新消息
     */
    @PUT("message/update")
    Observable<BaseEntity<StatusEntity>> updateMessages(@Header("Sign") String key);
}
