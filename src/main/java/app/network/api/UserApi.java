/*
 * Declares the user account calls: login, reading and editing the profile, sending an SMS and
 * fetching a red envelope. Five edit methods post to user/edit, and each sends a different set of
 * named parts. Every request body is multipart, and every call is signed with the Sign header.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;
import cn.teldero.xingyunweather.model.entity.UserEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 用户相关接口
 *
 */
public interface UserApi {

    /**
     * login_type, login_code and login_name are sent as form parts, and the reply carries the user
     * entity.
     */
    @Multipart
    @POST("user/login")
    Observable<BaseEntity<UserEntity>> loginUser(
            @Part("login_type") RequestBody type,
            @Part("login_code") RequestBody code,
            @Part("login_name") RequestBody name,
            @Header("Sign") String key
    );

    /**
     * 获取用户信息
     */
    @GET("user")
    Observable<BaseEntity<UserEntity.InfoEntity>> getUserInfo(@Header("Sign") String key);

    /**
     * Sends the full profile set, using the same part names as friend creation.
     */
    @Multipart
    @POST("user/edit")
    Observable<BaseEntity<StatusEntity>> editUserProfile(
            @Part("nickname") RequestBody nickname,
            @Part("avatar_url") RequestBody avatarUrl,
            @Part("sex") RequestBody sex,
            @Part("constellation") RequestBody constellation,
            @Part("location") RequestBody location,
            @Part("location_code") RequestBody locationCode,
            @Header("Sign") String key
    );

    /**
     * Sends only the is_notice part.
     */
    @Multipart
    @POST("user/edit")
    Observable<BaseEntity<StatusEntity>> editNotice(
            @Part("is_notice") RequestBody is_notice,
            @Header("Sign") String key
    );

    /**
     * Sends only the is_friend_wth_notice part.
     */
    @Multipart
    @POST("user/edit")
    Observable<BaseEntity<StatusEntity>> editFriendWthNotice(
            @Part("is_friend_wth_notice") RequestBody is_friend_wth_notice,
            @Header("Sign") String key
    );

    /**
     * Sends only the is_horoscope_notice part.
     */
    @Multipart
    @POST("user/edit")
    Observable<BaseEntity<StatusEntity>> editHoroscopeNotice(
            @Part("is_horoscope_notice") RequestBody is_horoscope_notice,
            @Header("Sign") String key
    );

    /**
     * Sends only the current_location_code part.
     */
    @Multipart
    @POST("user/edit")
    Observable<BaseEntity<StatusEntity>> editCurrentLocation(
            @Part("current_location_code") RequestBody current_location_code,
            @Header("Sign") String key
    );

    /**
     * Posts the phone number as the single part to sms.
     */
    @Multipart
    @POST("sms")
    Observable<BaseEntity<StatusEntity>> sendSms(
            @Part("phone") RequestBody phone,
            @Header("Sign") String key
    );
    /**
     * 获取红包
     */
    @GET("wallet/red-envelope")
    Observable<BaseEntity<StatusEntity>> getRedEnvelope(@Header("Sign") String key);


}
