/*
 * Carries a date and a topic id as strings and can be passed through an Android Parcel.
 * writeToParcel and the CREATOR must handle the two strings in the same order, date first.
 */
package cn.teldero.xingyunweather.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 心情日历Entity
 */
public class CalendarEntity implements Parcelable {
    /**
     * 日期
     */
    public String date;
    /**
     * 专题ID
     */
    public String topic_id;

    /**
     * 获取日期
     *
     * @return String 日期
     */
    public String getDate() {
        return date;
    }

    /**
     * 获取专题ID
     *
     * @return String 专题ID
     */
    public String getTopicId() {
        return topic_id;
    }

    /**
     * 实现Parcelable方法，序列化对象
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeString(topic_id);
    }

    /**
     * 实现Parcelable接口中方法
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. It creates an
     * empty object and fills its fields from the parcel.
     */
    public static final Parcelable.Creator<CalendarEntity> CREATOR = new Parcelable.Creator<CalendarEntity>() {
        @Override
        public CalendarEntity createFromParcel(Parcel in) {
            CalendarEntity calendarEntity = new CalendarEntity();
            calendarEntity.date = in.readString();
            calendarEntity.topic_id = in.readString();
            return calendarEntity;
        }

        @Override
        public CalendarEntity[] newArray(int size) {
            return new CalendarEntity[size];
        }
    };
}
