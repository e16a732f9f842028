/*
 * Holds one page of mood records plus paging fields, kept in public snake_case fields that are
 * written directly and read through camelCase getters.
 */
package cn.teldero.xingyunweather.model.entity;

import java.util.ArrayList;

public class MoodListEntity {
    public String before;
    public String next;
    public String first;
    public String current;
    public String limit;
    public String total_items;
    /**
     * The only paging value held as a number; the paging links and counts above are kept as
     * strings.
     */
    public int total_pages;
    public ArrayList<MoodEntity> items;

    /**
     * Non-static inner class, so every MoodEntity is tied to an enclosing MoodListEntity and must
     * be created through one.
     */
    public class MoodEntity{
        public String date;
        public String id;
        public String user_id;
        public String weather_code;
        public String mood;
        public String air_quality_text;
        public String temperature_high;
        public String temperature_low;
        public String total_index;

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getWeatherCode() {
            return weather_code;
        }

        public String getMood() {
            return mood;
        }

        public String getAirQualityText() {
            return air_quality_text;
        }

        public String getTemperatureHigh() {
            return temperature_high;
        }

        public String getTemperatureLow() {
            return temperature_low;
        }

        public String getTotalIndex() {
            return total_index;
        }
    }

    /**
     * Returns the list itself rather than a copy, and null if it was never set.
     */
    public ArrayList<MoodEntity> getItems() {
        return items;
    }

    public int getTotalPages() {
        return total_pages;
    }
}
