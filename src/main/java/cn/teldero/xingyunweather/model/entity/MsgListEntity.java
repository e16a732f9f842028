/*
 * Holds one page of MsgEntity items with the same paging fields as CommentListEntity; only items
 * and total_pages have getters.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

public class MsgListEntity {
    public ArrayList<MsgEntity> items;
    public String current;
    public String next;
    public String before;
    public String limit;
    public String total_items;
    public String first;
    public int total_pages;

    public ArrayList<MsgEntity> getItems() {
        return items;
    }

    public int getTotalPages() {
        return total_pages;
    }
}
