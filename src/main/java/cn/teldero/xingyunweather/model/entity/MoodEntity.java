/*
 * Holds one mood record: ids, air quality text, low and high temperature, overall index, weather
 * code, mood, date and topic id as strings, plus a list of picture strings. It can cross an
 * Android Parcel. writeToParcel writes the ten strings and then the picture list, and the CREATOR
 * reads them back in the same order into a new object. A field that is added or moved must change
 * on both sides together.
 */
package cn.teldero.xingyunweather.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 用户心情Entity
 */
public class MoodEntity implements Parcelable {
    /**
     * 心情ID
     */
    public String id;
    /**
     * 用户ID
     */
    public String user_id;
    /**
     * 空气质量描述
     */
    public String air_quality_text;
    /**
     * 最低气温
     */
    public String temperature_low;
    /**
     * 最高气温
     */
    public String temperature_high;
    /**
     * 总体运势
     */
    public String total_index;
    /**
     * 天气代码
     */
    public String weather_code;
    /**
     * 心情
     */
    public String mood;
    /**
     * 日期
     */
    public String date;
    /**
     * 专题ID
     */
    public String topic_id;
    public String getTopicId() {
        return topic_id;
    }
    /**
     * 图片列表
     */
    public ArrayList<String> picture;

    public ArrayList<String> getPicture() {
        return picture;
    }
    /**
     * 获取空气质量描述
     *
     * @return String 空气质量描述
     */
    public String getAirQualityText() {
        return air_quality_text;
    }

    /**
     * 获取日期
     *
     * @return String 日期
     */
    public String getDate() {
        return date;
    }

    /**
     * 心情ID
     *
     * @return String 心情ID
     */
    public String getId() {
        return id;
    }

    /**
     * 获取心情值
     *
     * @return String 心情值
     */
    public String getMood() {
        return mood;
    }

    /**
     * 获取最高气温
     *
     * @return String 最高气温
     */
    public String getTemperatureHigh() {
        return temperature_high;
    }

    /**
     * 获取最低气温
     *
     * @return String 最低气温
     */
    public String getTemperatureLow() {
        return temperature_low;
    }

    /**
     * 获取总体运势
     *
     * @return String 总体运势
     */
    public String getTotalIndex() {
        return total_index;
    }

    /**
     * 获取天气代码
     *
     * @return String 天气代码
     */
    public String getWeatherCode() {
        return weather_code;
    }

    /**
     * 实现Parcelable方法，序列化对象
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(user_id);
        parcel.writeString(air_quality_text);
        parcel.writeString(temperature_low);
        parcel.writeString(temperature_high);
        parcel.writeString(total_index);
        parcel.writeString(weather_code);
        parcel.writeString(mood);
        parcel.writeString(date);
        parcel.writeString(topic_id);
        // writeStringList stores the list length and then its strings; a null picture list is
        // written as a length of -1.
        parcel.writeStringList(picture);
    }

    /**
     * 实现Parcelable接口中方法
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds MoodEntity objects
     * from a Parcel.
     */
    public static final Creator<MoodEntity> CREATOR = new Creator<MoodEntity>() {
        @Override
        public MoodEntity createFromParcel(Parcel in) {
            MoodEntity moodEntity = new MoodEntity();
            moodEntity.id = in.readString();
            // user_id has no getter, but it is still carried through the parcel in second
            // position.
            moodEntity.user_id = in.readString();
            moodEntity.air_quality_text = in.readString();
            moodEntity.temperature_low = in.readString();
            moodEntity.temperature_high = in.readString();
            moodEntity.total_index = in.readString();
            moodEntity.weather_code = in.readString();
            moodEntity.mood = in.readString();
            moodEntity.date = in.readString();
            moodEntity.topic_id = in.readString();
            // createStringArrayList builds a new list from what writeStringList wrote and returns
            // null when the stored length is -1, so a null picture list stays null after the round
            // trip.
            moodEntity.picture = in.createStringArrayList();
            return moodEntity;
        }

        @Override
        public MoodEntity[] newArray(int size) {
            // newArray returns an array of the requested size whose slots are all null.
            return new MoodEntity[size];
        }
    };
}
