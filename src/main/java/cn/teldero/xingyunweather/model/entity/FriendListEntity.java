/*
 * Holds the list of FriendEntity items in items; getItems returns it unchanged, and it may be
 * null.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

public class FriendListEntity {
    /**
     * 好友列表
     */
    public ArrayList<FriendEntity> items;

    /**
     * 获取好友列表
     *
     * @return ArrayList 好友列表
     */
    public ArrayList<FriendEntity> getItems() {
        return items;
    }
}
