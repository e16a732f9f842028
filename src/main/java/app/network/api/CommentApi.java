/*
 * Retrofit contract for comments on a post: create and delete go out as multipart POSTs naming the
 * post_id, and listing is a GET with paging in the query string. Each call returns a cold
 * Observable, so nothing is sent until it is subscribed.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.CommentListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 评论相关接口
 */
public interface CommentApi {

    /**
     * content and post_id are sent as form parts, and the status envelope reports the outcome.
     */
    @Multipart
    @POST("comment/create")
    Observable<BaseEntity<StatusEntity>> createComment(
            @Part("post_id") RequestBody postId,
            @Part("content") RequestBody content,
            @Header("Sign") String key
    );

    /**
     * Deletion names both the comment id and the post_id it belongs to.
     */
    @Multipart
    @POST("comment/delete")
    Observable<BaseEntity<StatusEntity>> deleteComment(
            @Part("id") RequestBody id,
            @Part("post_id") RequestBody postId,
            @Header("Sign") String key
    );

    /**
     * Page number and size are strings placed in the query, and Retrofit drops a null one from the
     * URL.
     */
    @GET("comment/list")
    Observable<BaseEntity<CommentListEntity>> getCommentList(
            @Query("post_id") String postId,
            @Query("page_no") String page,
            @Query("page_size") String pageSize,
            @Header("Sign") String token
    );
}
