/*
 * Holds one point of a fortune index: its value, a date description, a date and a flag marking the
 * current entry. It can be written into and rebuilt from an Android Parcel, with the three strings
 * first and the flag last.
 */
package cn.teldero.xingyunweather.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 星座运势详细Entity
 */
public class ConstellationIndexEntity implements Parcelable {
    /**
     * 运势值
     */
    public String index;
    /**
     * 时间描述
     */
    public String date_desc;
    /**
     * 日期
     */
    public String date;
    /**
     * 是否是当前
     */
    public boolean is_today;

    /**
     * 获取时间（描述）
     *
     * @return String 时间（描述）
     */
    public String getDateDesc() {
        return date_desc;
    }

    /**
     * 获取运势值
     *
     * @return String 运势值
     */
    public String getIndex() {
        return index;
    }

    /**
     * 是否是当前的
     *
     * @return boolean 是否当前
     */
    public boolean isToday() {
        return is_today;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(index);
        parcel.writeString(date_desc);
        parcel.writeString(date);
        // Parcel has no boolean write here, so the flag goes out as a byte: true becomes 1 and
        // false becomes 0.
        parcel.writeByte((byte) (isToday() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ConstellationEntity passes this CREATOR to readTypedList to rebuild its love, money and work
     * lists.
     */
    public static final Creator<ConstellationIndexEntity> CREATOR = new Creator<ConstellationIndexEntity>() {
        @Override
        public ConstellationIndexEntity createFromParcel(Parcel in) {
            ConstellationIndexEntity constellationIndexEntity = new ConstellationIndexEntity();
            constellationIndexEntity.index = in.readString();
            constellationIndexEntity.date_desc = in.readString();
            constellationIndexEntity.date = in.readString();
            // Any non-zero byte reads back as true, so the 1 or 0 written above comes back
            // unchanged.
            constellationIndexEntity.is_today = in.readByte() != 0;
            return constellationIndexEntity;
        }

        @Override
        public ConstellationIndexEntity[] newArray(int size) {
            return new ConstellationIndexEntity[size];
        }
    };
}
