/*
 * Holds one weather result: current conditions in now, today and tomorrow summaries, daily and
 * hourly forecast lists, a life section, and the user's profile. All readings, including
 * temperatures, codes and air values, are kept as strings. WeatherService therefore appends "°" to
 * the temperature text and builds a drawable name from weather_code instead of computing with
 * numbers. Every nested type is a non-static inner class, so its instances belong to an enclosing
 * WeatherEntity. Fields are null until set, and getters return them without copying or defaults.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

public class WeatherEntity {
    public WeatherDayItemEntity getToday() {
        return today;
    }

    public WeatherDayItemEntity today;

    public WeatherDayItemEntity getTomorrow() {
        return tomorrow;
    }

    public WeatherDayItemEntity tomorrow;

    public ArrayList<WeatherDailyItemEntity> getDaily() {
        return daily;
    }

    /**
     * daily and hourly may be null, and their getters return the stored lists themselves, so a
     * caller that changes them changes this object.
     */
    public ArrayList<WeatherDailyItemEntity> daily;



    public ArrayList<WeatherHourItemEntity> getHourly() {
        return hourly;
    }

    public ArrayList<WeatherHourItemEntity> hourly;

    public WeatherNowItemEntity getNow() {
        return now;
    }

    public WeatherNowItemEntity now;

    public LiftEntity getLife() {
        return life;
    }

    public LiftEntity life;

    public UserEntity.InfoEntity getUser() {
        return user;
    }

    /**
     * user reuses UserEntity.InfoEntity, so the same profile type is read here and from a
     * UserEntity.
     */
    public UserEntity.InfoEntity user;

    /**
     * WeatherService casts the data of a weather response to this type. It reads temperature,
     * weather_text, air_quality_text and weather_code from it to fill the notification and the
     * widget.
     */
    public class WeatherNowItemEntity {
        public String getTemperature() {
            return temperature;
        }

        public String temperature;

        public String getWeather_text() {
            return weather_text;
        }

        public String weather_text;

        public String getAir_quality_index() {
            return air_quality_index;
        }

        public String air_quality_index;

        public String getAir_quality_text() {
            return air_quality_text;
        }

        public String air_quality_text;

        public String getHumidity() {
            return humidity;
        }

        public String humidity;

        public String getWeather_code() {
            return weather_code;
        }

        /**
         * WeatherService turns weather_code into part of a drawable name: a code of "0" looks up
         * "weather_0", and a code with no matching drawable yields resource id 0.
         */
        public String weather_code;

        public String getWind_direction() {
            return wind_direction;
        }

        public String wind_direction;

        public String getWind_scale() {
            return wind_scale;
        }

        public String wind_scale;
    }

    public class WeatherHourItemEntity {

        public String getHour() {
            return hour;
        }

        public String hour;

        public String getTemperature() {
            return temperature;
        }

        public String temperature;

        public String getWeather_code() {
            return weather_code;
        }

        public String weather_code;

        public String getWeather_text() {
            return weather_text;
        }

        public String weather_text;
    }

    public class WeatherDailyItemEntity {

        public String getTemperature_high() {
            return temperature_high;
        }

        public String getWeather_code_day() {
            return weather_code_day;
        }

        public String getTemperature_low() {
            return temperature_low;
        }

        public String getWeather_text_day() {
            return weather_text_day;
        }

        public String temperature_high;
        public String weather_code_day;
        /**
         * The night code and night text have no getters and are read through their public fields.
         */
        public String weather_code_night;
        public String temperature_low;
        public String weather_text_day;
        public String weather_text_night;

        /**
         * date and date_desc are separate strings; nothing here derives one from the other.
         */
        public String date;

        public String getDate() {
            return date;
        }

        public String getDate_desc() {
            return date_desc;
        }

        public String getWind_direction() {
            return wind_direction;
        }

        public String getWind_scale() {
            return wind_scale;
        }

        public String date_desc;

        public String wind_direction;
        public String wind_scale;
    }

    public class WeatherDayItemEntity {

        public String getTemperature_high() {
            return temperature_high;
        }

        public String getTemperature_low() {
            return temperature_low;
        }

        public String getWeather_code_day() {
            return weather_code_day;
        }

        public String getWeather_text_day() {
            return weather_text_day;
        }

        public String temperature_high;
        public String temperature_low;
        public String weather_code_day;
        public String weather_code_night;
        public String weather_text_day;
        public String weather_text_night;

        public String getAir_quality_text() {
            return air_quality_text;
        }

        public String air_quality_text;
    }

    /**
     * Groups the lunar month and day names, the solar term, the aqi and pm25 strings, and four
     * LiftItemEntity advice entries for dressing, sunscreen, umbrella and flu; any of them can be
     * null.
     */
    public class LiftEntity {

        public String getLunar_month_name() {
            return lunar_month_name;
        }

        public String getLunar_day_name() {
            return lunar_day_name;
        }

        public String getSolar_term() {
            return solar_term;
        }

        public String getAqi() {
            return aqi;
        }

        public String getPm25() {
            return pm25;
        }

        public LiftItemEntity getDressing() {
            return dressing;
        }

        public LiftItemEntity getSunscreen() {
            return sunscreen;
        }

        public LiftItemEntity getUmbrella() {
            return umbrella;
        }

        public LiftItemEntity getFlu() {
            return flu;
        }

        public String lunar_month_name;
        public String lunar_day_name;
        public String solar_term;
        public String aqi;
        public String pm25;
        public LiftItemEntity dressing;
        public LiftItemEntity sunscreen;
        public LiftItemEntity umbrella;
        public LiftItemEntity flu;
    }

    public class LiftItemEntity {
        public String getBrief() {
            return brief;
        }


        public String brief;
        /**
         * details has no getter, unlike brief, and is read through the public field.
         */
        public String details;
    }
}
