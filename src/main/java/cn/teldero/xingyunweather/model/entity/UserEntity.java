/*
 * Holds a session token and the user's profile as an inner InfoEntity, which WeatherEntity also
 * reuses for its user field. Values sit in public fields. Some have both a getter and a setter.
 * id, wallet, undo_message_count, is_notice_message, friends and horoscope have only getters,
 * though their public fields can still be assigned directly.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

public class UserEntity {
    public String getToken() {
        return token;
    }

    public String token;


    public InfoEntity getInfo() {
        return info;
    }

    public InfoEntity info;

    /**
     * InfoEntity is a non-static inner class, so any instance, including one held in
     * WeatherEntity.user, needs an enclosing UserEntity to be created.
     */
    public class InfoEntity {

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String avatar_url;

        public String getUndo_message_count() {
            return undo_message_count;
        }

        /**
         * undo_message_count is a String, not a number, so a caller that counts or compares with
         * it must parse it and handle null.
         */
        public String undo_message_count;

        public String getConstellation() {
            return constellation;
        }

        public String constellation;

        public String getId() {
            return id;
        }

        public String id;

        public int getWallet() {
            return wallet;
        }

        /**
         * wallet is an int and reads as 0 when never set.
         */
        public int wallet;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String nickname;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String location;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String sex;

        public String getLocation_code() {
            return location_code;
        }

        public void setLocation_code(String location_code) {
            this.location_code = location_code;
        }

        public String location_code;

        public int getIs_horoscope_notice() {
            return is_horoscope_notice;
        }

        public void setIs_horoscope_notice(int is_horoscope_notice) {
            this.is_horoscope_notice = is_horoscope_notice;
        }

        /**
         * The notice settings is_horoscope_notice, is_notice_message, is_friend_wth_notice and
         * is_notice are plain ints; the setters store any value without checking it.
         */
        public int is_horoscope_notice;

        public int getIs_notice_message() {
            return is_notice_message;
        }

        public int is_notice_message;

        public int getIs_friend_wth_notice() {
            return is_friend_wth_notice;
        }

        public void setIs_friend_wth_notice(int is_friend_wth_notice) {
            this.is_friend_wth_notice = is_friend_wth_notice;
        }

        public int is_friend_wth_notice;

        public int getIs_notice() {
            return is_notice;
        }

        public void setIs_notice(int is_notice) {
            this.is_notice = is_notice;
        }

        public int is_notice;

        public ArrayList<FriendEntity> getFriends() {
            return friends;
        }

        public ArrayList<FriendEntity> friends;
        public FriendEntity.HoroscopeEntity getHoroscope() {
            return horoscope;
        }
        /**
         * horoscope is typed by the nested HoroscopeEntity of FriendEntity, not by a type declared
         * in this file.
         */
        public FriendEntity.HoroscopeEntity horoscope;

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }
    }
}
