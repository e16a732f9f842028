/*
 * Holds one constellation's fortune reading: name, overall index, colour, qf_cons and summary
 * strings, plus love, money and work lists of ConstellationIndexEntity, each paired with a summary
 * string. The object can cross Android Parcels. writeToParcel writes the five strings first, then
 * a typed list followed by its summary for each of love, money and work, and the CREATOR reads the
 * same eleven values back in exactly that order. A field that is added or moved has to change on
 * both sides together, or every later value is read from the wrong slot.
 */
package cn.teldero.xingyunweather.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 星座运势Entity
 */
public class ConstellationEntity implements Parcelable {
    /**
     * 星座名称
     */
    public String cons_name;
    /**
     * 总体运势值
     */
    public String total_index;
    /**
     * 显示颜色
     */
    public String color;
    public String qf_cons;
    /**
     * 运势描述
     */
    public String summary;
    /**
     * 爱情运势
     */
    public ArrayList<ConstellationIndexEntity> love_index;
    /**
     * 爱情运势简介
     */
    public String love_summary;
    /**
     * 金钱运势
     */
    public ArrayList<ConstellationIndexEntity> money_index;
    /**
     * 金钱运势简介
     */
    public String money_summary;
    /**
     * 工作运势
     */
    public ArrayList<ConstellationIndexEntity> work_index;
    /**
     * 工作运势简介
     */
    public String work_summary;

    /**
     * 获取星座运势颜色
     *
     * @return String 运势颜色
     */
    public String getColor() {
        return color;
    }

    /**
     * 获取星座名称
     *
     * @return String 星座名称
     */
    public String getConsName() {
        return cons_name;
    }

    /**
     * 获取爱情运势
     *
     * @return ArrayList 爱情运势
     */
    public ArrayList<ConstellationIndexEntity> getLoveIndex() {
        return love_index;
    }

    /**
     * 获取爱情运势简介
     *
     * @return String 爱情运势简介
     */
    public String getLoveSummary() {
        return love_summary;
    }

    /**
     * 获取金钱运势
     *
     * @return ArrayList 金钱运势
     */
    public ArrayList<ConstellationIndexEntity> getMoneyIndex() {
        return money_index;
    }

    /**
     * 获取金钱运势简介
     *
     * @return String 金钱运势简介
     */
    public String getMoneySummary() {
        return money_summary;
    }

    public String getQfCons() {
        return qf_cons;
    }

    /**
     * 获取星座运势简介
     *
     * @return String 星座运势简介
     */
    public String getSummary() {
        return summary;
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
     * 获取工作运势
     *
     * @return ArrayList 工作运势
     */
    public ArrayList<ConstellationIndexEntity> getWorkIndex() {
        return work_index;
    }

    /**
     * 获取工作运势简介
     *
     * @return String 工作运势简介
     */
    public String getWorkSummary() {
        return work_summary;
    }

    /**
     * 实现Parcelable方法，序列化对象
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The first five strings are written in the order cons_name, total_index, color, qf_cons,
        // summary, and createFromParcel reads them in that same order.
        parcel.writeString(cons_name);
        parcel.writeString(total_index);
        parcel.writeString(color);
        parcel.writeString(qf_cons);
        parcel.writeString(summary);

        // writeTypedList stores the list length and then each element through
        // ConstellationIndexEntity.writeToParcel, so the element class must read back exactly what
        // it writes.
        parcel.writeTypedList(love_index);
        parcel.writeString(love_summary);

        parcel.writeTypedList(money_index);
        parcel.writeString(money_summary);

        parcel.writeTypedList(work_index);
        parcel.writeString(work_summary);
    }

    /**
     * 实现Parcelable接口中方法
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR. It builds an empty entity and fills it
     * field by field from the parcel.
     */
    public static final Creator<ConstellationEntity> CREATOR = new Creator<ConstellationEntity>() {
        @Override
        public ConstellationEntity createFromParcel(Parcel in) {
            ConstellationEntity constellationEntity = new ConstellationEntity();
            constellationEntity.cons_name = in.readString();
            constellationEntity.total_index = in.readString();
            constellationEntity.color = in.readString();
            constellationEntity.qf_cons = in.readString();
            constellationEntity.summary = in.readString();

            // A freshly built entity always has null lists, so this check always allocates one.
            // readTypedList needs an existing list to add into.
            if (constellationEntity.love_index == null) {
                constellationEntity.love_index = new ArrayList<ConstellationIndexEntity>();
            }
            // The element CREATOR passed here must match the element type that writeTypedList
            // wrote for love_index.
            in.readTypedList(constellationEntity.love_index, ConstellationIndexEntity.CREATOR);
            constellationEntity.love_summary = in.readString();

            if (constellationEntity.money_index == null) {
                constellationEntity.money_index = new ArrayList<ConstellationIndexEntity>();
            }
            in.readTypedList(constellationEntity.money_index, ConstellationIndexEntity.CREATOR);
            constellationEntity.money_summary = in.readString();

            if (constellationEntity.work_index == null) {
                constellationEntity.work_index = new ArrayList<ConstellationIndexEntity>();
            }
            // work_index and work_summary are the last two values, matching the end of
            // writeToParcel.
            in.readTypedList(constellationEntity.work_index, ConstellationIndexEntity.CREATOR);
            constellationEntity.work_summary = in.readString();
            return constellationEntity;
        }

        @Override
        public ConstellationEntity[] newArray(int size) {
            // newArray only allocates an array of the requested size with null entries.
            return new ConstellationEntity[size];
        }
    };
}
