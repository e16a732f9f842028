/*
 * Carries one topic's id, num, name and picture as strings, and can be passed between Android
 * components as a Parcelable or written out as Serializable.
 */
package cn.teldero.xingyunweather.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SpreadEntity implements Parcelable, Serializable {
    public String id;
    public String num;
    public String name;
    public String picture;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel writes the four strings in the order id, num, name, picture, and
     * createFromParcel reads them back in that same order; changing one order without the other
     * puts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(num);
        dest.writeString(name);
        dest.writeString(picture);
    }

    public static final Creator<SpreadEntity> CREATOR = new Creator<SpreadEntity>() {

        @Override
        public SpreadEntity createFromParcel(Parcel source) {
            SpreadEntity spreadInfo = new SpreadEntity();
            spreadInfo.id = source.readString();
            spreadInfo.num = source.readString();
            spreadInfo.name = source.readString();
            spreadInfo.picture = source.readString();
            return spreadInfo;
        }

        @Override
        public SpreadEntity[] newArray(int size) {
            return new SpreadEntity[size];
        }
    };
}
