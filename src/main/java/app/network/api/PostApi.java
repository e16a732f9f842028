/*
 * Declares the post calls. Creation and update each have several methods on one path that differ
 * only in which named parts they send. Some put the text under "content" and others under "haha",
 * and they also vary in whether topic_id and picture are included. Listing goes through post/all
 * with id, topic_id and page_size queries in four combinations, or through post/list with page
 * number and size. Attachments go as a list of prebuilt multipart parts, every call carries the
 * Sign header, and each request runs when its Observable is subscribed.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.PostListEntity;
import cn.teldero.xingyunweather.model.entity.PostOneEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 帖子相关接口
 */
public interface PostApi {

    /**
     * 创建帖子
     */
    @Multipart
    @POST("post/create")
    Observable<BaseEntity<StatusEntity>> createPostContent(
            @Part("content") RequestBody haha,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Sends content and topic_id alongside the attached files.
     */
    @Multipart
    @POST("post/create")
    Observable<BaseEntity<StatusEntity>> createPost(
            @Part("content") RequestBody content,
            @Part("topic_id") RequestBody topicId,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Works like createPost, but the text goes in a part named haha instead of content.
     */
    @Multipart
    @POST("post/create")
    Observable<BaseEntity<StatusEntity>> createPostTopic(
            @Part("haha") RequestBody content,
            @Part("topic_id") RequestBody topicId,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Posts the haha text and the files with no topic_id part.
     */
    @Multipart
    @POST("post/create")
    Observable<BaseEntity<StatusEntity>> createPostDraft(
            @Part("haha") RequestBody content,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * 删除帖子
     */
    @Multipart
    @POST("post/delete")
    Observable<BaseEntity<StatusEntity>> deletePost(
            @Part("id") RequestBody postId,
            @Header("Sign") String key
    );

    /**
     * 获取一个帖子
     */
    @GET("post/one")
    Observable<BaseEntity<PostOneEntity>> getPostOne(
            @Query("id") String id,
            @Header("Sign")String key
    );
    /**
     * Shares the post/all endpoint with the three calls below; this one sends id and page_size and
     * applies no topic filter.
     */
    @GET("post/all")
    Observable<BaseEntity<PostListEntity>> getAllPosts(
            @Query("id") String id,
            @Query("page_size") String pageSize,
            @Header("Sign") String key
    );

    /**
     * Omits the id query that getAllPosts sends, leaving only page_size.
     */
    @GET("post/all")
    Observable<BaseEntity<PostListEntity>> getAllPostsPageSize(
            @Query("page_size") String pageSize,
            @Header("Sign") String key
    );

    /**
     * Adds topic_id to the queries that getAllPosts sends.
     */
    @GET("post/all")
    Observable<BaseEntity<PostListEntity>> getPostsByTopic(
            @Query("id") String id,
            @Query("topic_id") String topicId,
            @Query("page_size") String pageSize,
            @Header("Sign") String key
    );
    /**
     * Sends topic_id and page_size without an id.
     */
    @GET("post/all")
    Observable<BaseEntity<PostListEntity>> getPostsByTopicPage(
            @Query("topic_id") String topicId,
            @Query("page_size") String pageSize,
            @Header("Sign") String key
    );
    /**
     * 获取帖子列表
     */
    @GET("post/list")
    Observable<BaseEntity<PostListEntity>> getPostList(
            @Query("page_no") String page,
            @Query("page_size") String pageSize,
            @Header("Sign") String key
    );

    /**
     * 修改帖子
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostHaha(
            @Part("id") RequestBody id,
            @Part("haha") RequestBody content,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Sends the haha text plus a picture part and the files.
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostHahaPicture(
            @Part("id") RequestBody id,
            @Part("haha") RequestBody content,
            @Part("picture") RequestBody picture,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Adds topic_id to the parts that updatePostHahaPicture sends.
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostTopicPicture(
            @Part("id") RequestBody id,
            @Part("haha") RequestBody content,
            @Part("topic_id") RequestBody topicId,
            @Part("picture") RequestBody picture,
            @Part List<MultipartBody.Part> files,
                @Header("Sign") String key
        );

/**
 * Sends id, haha, topic_id and files, without a picture part.
 */
@Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostHahaTopic(
            @Part("id") RequestBody id,
            @Part("haha") RequestBody content,
            @Part("topic_id") RequestBody topicId,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );



    /**
     * Counterpart of updatePostTopicPicture with the text placed under content instead of haha.
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostContentPicture(
            @Part("id") RequestBody id,
            @Part("content") RequestBody content,
            @Part("topic_id") RequestBody topicId,
            @Part("picture") RequestBody picture,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );
    /**
     * Sends content and topic_id without a picture part.
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostTopic(
            @Part("id") RequestBody id,
            @Part("content") RequestBody content,
            @Part("topic_id") RequestBody topicId,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Sends only id, content and the files.
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostContent(
            @Part("id") RequestBody id,
            @Part("content") RequestBody content,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );
    /**
     * Sends content and picture without topic_id; Retrofit omits any part whose argument is null.
     */
    @Multipart
    @POST("post/update")
    Observable<BaseEntity<StatusEntity>> updatePostWithPicture(
            @Part("id") RequestBody id,
            @Part("content")RequestBody content,
            @Part("picture")RequestBody picture,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

}
