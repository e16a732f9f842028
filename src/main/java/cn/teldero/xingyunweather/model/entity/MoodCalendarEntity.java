package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

/**
 * 用户心情日历Entity
 */
public class MoodCalendarEntity {
    /**
     * 今日心情记录
     */
    public ArrayList<MoodEntity> items;
    /**
     * 专题信息
     */
    public ArrayList<SpreadEntity> topic_info;
    /**
     * 钱包
     */
    public int wallet;
    /**
     * 是否进入
     */
    public int has_enter;
    /**
     * 是否领取
     */
    public int has_get;
    /**
     * 是否发表过心情
     */
    public int has_send_mood;
    /**
     * 日历信息
     */
    public ArrayList<CalendarEntity> calendar_info;
    /**
     * 计数
     */
    public int count;

    /**
     * 获取日历信息
     *
     * @return ArrayList 日历信息
     */
    public ArrayList<CalendarEntity> getCalendarInfo() {
        // Returns the list itself, not a copy; null when unset.
        return calendar_info;
    }

    /**
     * 获取钱包
     *
     * @return int 钱包
     */
    public int getWallet() {
        // wallet, has_enter, has_get, has_send_mood and count are int and read 0 when unset; count
        // has no getter.
        return wallet;
    }

    /**
     * 获取是否进入
     *
     * @return int 是否进入
     */
    public int getHasEnter() {
        return has_enter;
    }

    /**
     * 获取是否领取
     *
     * @return int 是否领取
     */
    public int getHasGet() {
        return has_get;
    }

    /**
     * 获取是否发表过心情
     *
     * @return int 是否发表过心情
     */
    public int getHasSendMood() {
        return has_send_mood;
    }

    /**
     * 获取今日心情记录
     *
     * @return ArrayList 今日心情记录
     */
    public ArrayList<MoodEntity> getItems() {
        return items;
    }

    /**
     * 获取专题信息
     *
     * @return ArrayList 专题信息
     */
    public ArrayList<SpreadEntity> getTopicInfo() {
        return topic_info;
    }
}
