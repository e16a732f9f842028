/*
 * Describes a friend entry: id, nickname, avatar, sex, constellation, a location name and code, a
 * friend type, nested weather and horoscope data, and two int notice settings. The two notice
 * values are the only fields with setters, so they can be changed on an existing object, while the
 * other fields are read through getters.
 */
package cn.teldero.xingyunweather.model.entity;

/**
 * 好友Entity
 */
public class FriendEntity {
    public String id;
    public String nickname;
    public String avatar_url;
    public String sex;
    public String location_code;
    public String location;
    public String constellation;
    public String friend_type;
    /**
     * weather holds a WeatherEntity, and getWeather returns it as it is.
     */
    public WeatherEntity weather;
    public HoroscopeEntity horoscope;

    public int wth_notice;
    public int horoscope_notice;

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatar_url;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getFriendType() {
        return friend_type;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationCode() {
        return location_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public WeatherEntity getWeather() {
        return weather;
    }

    public HoroscopeEntity getHoroscope() {
        return horoscope;
    }

    /**
     * HoroscopeEntity is a non-static inner class tied to an enclosing FriendEntity; cons_name has
     * no getter and is read from the field directly.
     */
    public class HoroscopeEntity {
        public String cons_name;
        public String total_index;
        public String color;
        public String qf_cons;
        public String summary;

        public String getColor() {
            return color;
        }

        public String getQfCons() {
            return qf_cons;
        }

        public String getSummary() {
            return summary;
        }

        public String getTotalIndex() {
            return total_index;
        }
    }

    public int getHoroscopeNotice() {
        return horoscope_notice;
    }

    public int getWthNotice() {
        return wth_notice;
    }

    public void setHoroscopeNotice(int horoscope_notice) {
        this.horoscope_notice = horoscope_notice;
    }

    public void setWthNotice(int wth_notice) {
        this.wth_notice = wth_notice;
    }

}
