/*
 * Holds one page of comments: the CommentEntity items plus paging values (current, next, before,
 * limit, first and total_items) kept as strings, with total_pages and is_left_message as ints.
 * Only items and total_pages have getters, so the other paging fields are read directly. Each
 * CommentEntity carries the author's id, nickname, avatar, sex and constellation, along with
 * content, pictures, a like count and int flags. Most of its fields have setters, so an item can
 * be changed after it is built.
 */
package cn.teldero.xingyunweather.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取评论列表Entity
 */
public class CommentListEntity {
    public ArrayList<CommentEntity> items;
    public String current;
    public String next;
    public String before;
    public String limit;
    public String total_items;
    public String first;
    public int total_pages;
    public int is_left_message;

    public ArrayList<CommentEntity> getItems() {
        return items;
    }

    public int getTotalPages() {
        return total_pages;
    }

    /**
     * CommentEntity is a non-static inner class, so every instance holds a reference to an
     * enclosing CommentListEntity.
     */
    public class CommentEntity implements Serializable {
        public String id;
        public String user_id;
        public String constellation;
        public String sex;
        public String nickname;
        /**
         * picture can hold several strings, and getPicture returns the stored list itself.
         */
        public ArrayList<String> picture;
        public String content;
        /**
         * like is kept as a String and is_like as an int, each with its own setter, so updating
         * one does not change the other.
         */
        public String like;
        public String avatar_url;
        public int is_like;
        /**
         * There are two time fields, created_at as an int and create_time as a String, each with
         * its own getter and setter and each set independently.
         */
        public int created_at;
        public int is_self;
        public String create_time;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public ArrayList<String> getPicture() {
            return picture;
        }

        public void setPicture(ArrayList<String> picture) {
            this.picture = picture;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getIs_self() {
            return is_self;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
