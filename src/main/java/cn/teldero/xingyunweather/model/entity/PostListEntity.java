/*
 * Holds one page of posts with its paging values. Each post is an inner PostEntity, and each
 * post's topics are SpreadEntity lists. Every value lives in a public field. The getters and
 * setters only read or write that field, with no checks, defaults or conversion, so a field that
 * was never set reads back as null, or 0 for an int. total_pages and is_left_message are ints,
 * while the other paging values are kept as strings that a caller must parse before comparing or
 * counting with them.
 */
package cn.teldero.xingyunweather.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PostListEntity {
    public String current;
    public int total_pages;
    public String total_items;
    public String first;
    public String before;
    public String next;
    public String limit;
    public int is_left_message;

    public int getIs_left_message() {
        return is_left_message;
    }

    public ArrayList<PostEntity> getItems() {
        return items;
    }

    /**
     * items is null until set, and getItems returns this same list object, not a copy, so a caller
     * that changes it changes this page.
     */
    public ArrayList<PostEntity> items;

    public int getTotal_pages() {
        return total_pages;
    }

    /**
     * PostEntity is a non-static inner class, so each instance belongs to an enclosing
     * PostListEntity and cannot be created without one; PostOneEntity reuses this type for a
     * single post.
     */
    public class PostEntity implements Serializable {
        public String user_id;
        public String id;
        /**
         * created_at is an int while create_time is a String; the two are stored independently and
         * nothing here keeps them in step.
         */
        public int created_at;
        public String create_time;
        public String topic_ids;
        public String content;
        /**
         * is_self, is_like and comment_num are plain ints with no range check; their setters store
         * any value given, including negatives.
         */
        public int is_self;
        public int is_like;
        public int comment_num;
        public String nickname;
        public String sex;
        public String constellation;
        public String avatar_url;
        public String like;
        public String topic;
        /**
         * picture may be null or empty, and getPicture hands back the stored list itself rather
         * than a copy.
         */
        public ArrayList<String> picture;

        public ArrayList<SpreadEntity> getTopic_info() {
            return topic_info;
        }

        public void setTopic_info(ArrayList<SpreadEntity> topic_info) {
            this.topic_info = topic_info;
        }

        /**
         * topic_info holds the post's topics as SpreadEntity objects, apart from the topic and
         * topic_ids strings; setting one of them does not update the others.
         */
        public ArrayList<SpreadEntity> topic_info;

        public String getUser_id() {
            return user_id;
        }

        public String getId() {
            return id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTopic_ids() {
            return topic_ids;
        }

        public String getContent() {
            return content;
        }

        public int getIs_self() {
            return is_self;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getLike() {
            return like;
        }

        public String getTopic() {
            return topic;
        }

        public ArrayList<String> getPicture() {
            return picture;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setTopic_ids(String topic_ids) {
            this.topic_ids = topic_ids;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setPicture(ArrayList<String> picture) {
            this.picture = picture;
        }
    }
}
