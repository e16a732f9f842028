/*
 * Holds the list of ActivityEntity items in the field index; getIndex returns that list as it is,
 * which may be null.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

/**
 * 活动列表Entity
 */
public class ActivityListEntity {
    /**
     * 动态列表
     */
    public ArrayList<ActivityEntity> index;

    /**
     * 获取动态列表
     *
     * @return ArrayList 动态列表
     */
    public ArrayList<ActivityEntity> getIndex() {
        return index;
    }
}
