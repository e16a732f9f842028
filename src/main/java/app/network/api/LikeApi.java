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
 * 用户喜欢、不喜欢相关接口
 */
public interface LikeApi {

    /**
     * 喜欢评论
     */
    @Multipart
    @POST("like/like-comment")
    Observable<BaseEntity<StatusEntity>> likeComment(
            @Part("id") RequestBody commentId,
            @Part("post_id") RequestBody postId,
            @Header("Sign") String key
    );

    /**
     * 取消喜欢帖子
     */
    @Multipart
    @POST("like/un-like-post")
    Observable<BaseEntity<StatusEntity>> unlikePost(
            @Part("id") RequestBody postId,
            @Header("Sign") String key
    );

    /**
     * 喜欢帖子
     */
    @Multipart
    @POST("like/like-post")
    Observable<BaseEntity<StatusEntity>> likePost(
            @Part("id") RequestBody postId,
            @Header("Sign") String key
    );

    /**
     * 取消喜欢评论
     */
    @Multipart
    @POST("like/un-like-comment")
    Observable<BaseEntity<StatusEntity>> unlikeComment(
            @Part("id") RequestBody commentId,
            @Part("post_id") RequestBody postId,
            @Header("Sign") String key
    );
}
