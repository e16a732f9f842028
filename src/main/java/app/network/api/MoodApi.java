/*
 * Declares the mood calls: creating, updating and deleting entries as multipart POSTs, plus GETs
 * for one month's calendar and for the mood topics. The create variants share one endpoint and the
 * update variants share another, and within each group the methods differ only in which named
 * parts they include. The caller therefore picks the method that matches the fields it has. Image
 * files travel as a list of ready-made parts next to the named ones, and Retrofit adds every
 * element of that list to the body.
 */
package app.network.api;

import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.MoodCalendarEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;
import cn.teldero.xingyunweather.model.entity.StatusEntity;

import java.util.ArrayList;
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
 * 用户心情相关接口
 */
public interface MoodApi {

    /**
     * 添加心情
     * @param airQualityText    空气质量
     * @param temperatureLow    低温
     * @param temperatureHigh   高温
     * @param weatherCode       天气代码
     * @param date              日期
     * @param mood              心情内容
     */
    @Multipart
    @POST("mood/create")
    Observable<BaseEntity<StatusEntity>> createMoodWithMood(
            @Part("air_quality_text") RequestBody airQualityText,
            @Part("temperature_low") RequestBody temperatureLow,
            @Part("temperature_high") RequestBody temperatureHigh,
            @Part("total_index") RequestBody totalIndex,
            @Part("weather_code") RequestBody weatherCode,
            @Part("date") RequestBody date,
            @Part("mood") RequestBody mood,
            @Part("topic_id") RequestBody topicId,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );

    /**
     * Identical to createMoodWithMood but without the mood part, so it sends only the weather
     * values, date, topic_id and files.
     */
    @Multipart
    @POST("mood/create")
    Observable<BaseEntity<StatusEntity>> createMood(
            @Part("air_quality_text") RequestBody airQualityText,
            @Part("temperature_low") RequestBody temperatureLow,
            @Part("temperature_high") RequestBody temperatureHigh,
            @Part("total_index") RequestBody totalIndex,
            @Part("weather_code") RequestBody weatherCode,
            @Part("date") RequestBody date,
            @Part("topic_id") RequestBody topicId,
            @Part List<MultipartBody.Part> files,
            @Header("Sign") String key
    );
    /**
     * Sends id, picture, files and topic_id but no mood text. Retrofit skips a null RequestBody
     * argument, so passing null here produces the same body as a variant that lacks that part.
     */
    @Multipart
    @POST("mood/update")
    Observable<BaseEntity<StatusEntity>> updateMoodPicture(
            @Part("id") RequestBody id,
            @Part("picture") RequestBody picture,
            @Part List<MultipartBody.Part> files,
            @Part("topic_id") RequestBody topicId,
            @Header("Sign") String key
    );

    /**
     * The fullest update: id, mood text, picture, files and topic_id all go in one body.
     */
    @Multipart
    @POST("mood/update")
    Observable<BaseEntity<StatusEntity>> updateMoodWithPicture(
            @Part("id") RequestBody id,
            @Part("mood") RequestBody mood,
            @Part("picture") RequestBody picture,
            @Part List<MultipartBody.Part> files,
            @Part("topic_id") RequestBody topicId,
            @Header("Sign") String key
    );

    /**
     * Leaves out both mood and picture and sends just id, files and topic_id.
     */
    @Multipart
    @POST("mood/update")
    Observable<BaseEntity<StatusEntity>> updateMoodTopic(
            @Part("id") RequestBody id,
            @Part List<MultipartBody.Part> files,
            @Part("topic_id") RequestBody topicId,
            @Header("Sign") String key
    );
    /**
     * Sends mood text together with id, files and topic_id, without a picture part.
     */
    @Multipart
    @POST("mood/update")
    Observable<BaseEntity<StatusEntity>> updateMood(
            @Part("id") RequestBody id,
            @Part("mood") RequestBody mood,
            @Part List<MultipartBody.Part> files,
            @Part("topic_id") RequestBody topicId,
            @Header("Sign") String key
    );

    /**
     * Only the mood id is posted, under the part name id.
     */
    @Multipart
    @POST("mood/del")
    Observable<BaseEntity<StatusEntity>> deleteMood(
            @Part("id") RequestBody moodId,
            @Header("Sign") String key
    );

    /**
     * 获取一个月记录的心情
     */
    @GET("mood/calendar")
    Observable<BaseEntity<MoodCalendarEntity>> getMoodCalendar(
            @Query("year") String year,
            @Query("month") String month,
            @Header("Sign") String key
    );

    /**
     * 获取心情话题
     */
    @GET("topic/mood")
    Observable<BaseEntity<ArrayList<SpreadEntity>>> getMoodTopics(
            @Header("Sign") String key
    );
}
