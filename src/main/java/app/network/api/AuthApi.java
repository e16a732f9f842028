/*
 * Declares the two client calls that register a device with the backend: both post multipart forms
 * keyed by device_id and carry the Sign header.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AuthApi {

    /**
     * Sends only device_id as a form part, and the reply is parsed into a status envelope.
     */
    @Multipart
    @POST("client/login")
    Observable<BaseEntity<StatusEntity>> login(
            @Part("device_id") RequestBody deviceID,
            @Header("Sign") String token
    );

    /**
     * Uses the same device_id part as login plus a data part; Retrofit leaves a null RequestBody
     * out of the body.
     */
    @Multipart
    @POST("client/init")
    Observable<BaseEntity<StatusEntity>> initApp(
            @Part("device_id") RequestBody deviceID,
            @Part("data") RequestBody data,
            @Header("Sign") String token
    );
}
