/*
 * Maps every friend operation onto the single path "friend" and tells them apart by HTTP verb and
 * parameters. Creation posts a multipart profile. The three PATCH calls send url-encoded fields
 * with the target id in the query string. DELETE and the two GETs use only the query and the
 * header. The two GETs hit the same URL and differ only in the id query and in the type the reply
 * is parsed into.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.FriendEntity;
import cn.teldero.xingyunweather.model.entity.FriendListEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 好友相关接口
 */
public interface FriendApi {

    /**
     * 创建好友
     */
    @Multipart
    @POST("friend")
    Observable<BaseEntity<StatusEntity>> createFriend(
            @Part("nickname") RequestBody nickname,
            @Part("avatar_url") RequestBody avatarUrl,
            @Part("sex") RequestBody sex,
            @Part("constellation") RequestBody constellation,
            @Part("location") RequestBody location,
            @Part("location_code") RequestBody locationCode,
            @Header("Sign") String key
    );

    /**
     * Changes one flag; the int is sent as its decimal string, so 1 becomes horoscope_notice=1 in
     * the form body.
     */
    @FormUrlEncoded
    @PATCH("friend")
    Observable<BaseEntity<StatusEntity>> updateHoroscopeNotice(
            @Query("id") String id,
            @Field("horoscope_notice") int horoscope_notice,
            @Header("Sign") String key
    );

    /**
     * Each field is sent form-encoded, and Retrofit leaves out null values, so only the non-null
     * arguments reach the body.
     */
    @FormUrlEncoded
    @PATCH("friend")
    Observable<BaseEntity<StatusEntity>> updateFriendProfile(
            @Query("id") String id,
            @Field("nickname") String nickname,
            @Field("avatar_url") String avatarUrl,
            @Field("sex") String sex,
            @Field("constellation") String constellation,
            @Field("location") String location,
            @Field("location_code") String locationCode,
            @Header("Sign") String key
    );

    /**
     * Works like the horoscope toggle but sets the wth_notice field instead.
     */
    @FormUrlEncoded
    @PATCH("friend")
    Observable<BaseEntity<StatusEntity>> updateFriendWthNotice(
            @Query("id") String id,
            @Field("wth_notice") int wth_notice,
            @Header("Sign") String key
    );

    /**
     * The id travels in the query string because this DELETE carries no body.
     */
    @DELETE("friend")
    Observable<BaseEntity<StatusEntity>> deleteFriend(
            @Query("id") String id,
            @Header("Sign") String key
    );

    /**
     * Sends no id query, and the reply is parsed as a friend list.
     */
    @GET("friend")
    Observable<BaseEntity<FriendListEntity>> getFriendList(
            @Header("Sign") String key
    );

    /**
     * Uses the same URL as the list call plus an id query, and the reply is parsed as a single
     * friend.
     */
    @GET("friend")
    Observable<BaseEntity<FriendEntity>> getFriend(
            @Query("id") String id,
            @Header("Sign") String key
    );
}
