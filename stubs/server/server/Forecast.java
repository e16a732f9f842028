// Stands in for the weather and horoscope sources of the app's REST API server: answers from the data files in stubs/server/data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.icu.impl.CalendarAstronomer;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Store.obj;

/**
 * Weather of a few cities by location code (cities.json) and the horoscope of the 12 signs
 * (signs.json). A day's values are drawn from the city's or sign's data with the date as seed, so
 * the same city, sign and date always give the same answer.
 */
final class Forecast {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** Solar terms from the March equinox on, one per 15 degrees of the sun's longitude. */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋",
            "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

    private final JsonObject cities = read("cities.json").getAsJsonObject();
    private final JsonObject signs = read("signs.json").getAsJsonObject();

    /**
     * The data folder: -Dserver.data, else stubs/server/data under the working directory, else
     * beside the compiled classes (target/test-classes/../../stubs/server/data).
     */
    static JsonElement read(String name) {
        Path dir = Paths.get(System.getProperty("server.data", "stubs/server/data"));
        if (!Files.isDirectory(dir)) {
            try {
                dir = Paths.get(Forecast.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                        .resolve("../../stubs/server/data").normalize();
            } catch (Exception ignored) {
                // keep the first guess; the error below names it
            }
        }
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("server data file missing: " + dir.resolve(name).toAbsolutePath(), e);
        }
    }

    /** A number drawn from a key, a day and a salt: the same inputs always give the same number. */
    static int draw(String key, long day, int salt) {
        long h = key.hashCode() * 0x9E3779B97F4A7C15L + day * 0xBF58476D1CE4E5B9L + salt * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        h *= 0xD6E8FEB86659FD93L;
        h ^= h >>> 32;
        return (int) (h & 0x7fffffff);
    }

    // ---- weather ----

    /**
     * A city by its code. A district's code (xxxxyy) has the weather of its city: xxxx00, or xx0000 for the
     * districts of Beijing and Shanghai.
     */
    private JsonObject city(String code) {
        String[] codes = code.length() == 6
                ? new String[]{code, code.substring(0, 4) + "00", code.substring(0, 2) + "0000"} : new String[]{code};
        for (String c : codes) {
            for (JsonElement e : cities.getAsJsonArray("cities")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(c)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** One day of a city: codes, texts, temperatures, wind, humidity and AQI. */
    private static final class Day {
        String code, text, nightCode, nightText, wind;
        int high, low, windScale, humidity, aqi;
    }

    private Day day(JsonObject c, LocalDate date) {
        String key = c.get("code").getAsString();
        long n = date.toEpochDay();
        JsonArray weathers = c.getAsJsonArray("weathers");
        JsonArray winds = c.getAsJsonArray("wind");
        Day d = new Day();
        JsonArray w = weathers.get(draw(key, n, 1) % weathers.size()).getAsJsonArray();
        d.code = w.get(0).getAsString();
        d.text = w.get(1).getAsString();
        JsonArray night = weathers.get(draw(key, n, 2) % weathers.size()).getAsJsonArray();
        d.nightCode = night.get(0).getAsString();
        d.nightText = night.get(1).getAsString();
        int month = date.getMonthValue() - 1;
        d.high = c.getAsJsonArray("high").get(month).getAsInt() + draw(key, n, 3) % 5 - 2;
        d.low = Math.min(d.high - 2, c.getAsJsonArray("low").get(month).getAsInt() + draw(key, n, 4) % 5 - 2);
        d.wind = winds.get(draw(key, n, 5) % winds.size()).getAsString();
        d.windScale = 1 + draw(key, n, 6) % 4;
        d.humidity = Math.min(99, c.get("humidity").getAsInt() + draw(key, n, 7) % 21 - 10);
        d.aqi = Math.max(10, c.get("aqi").getAsInt() + draw(key, n, 8) % 61 - 30);
        return d;
    }

    /** The temperature of an hour: the low near 4 o'clock, the high near 16 o'clock. */
    private static int temperatureAt(Day d, int hour) {
        return (int) Math.round(d.low + (d.high - d.low) * (1 - Math.cos(Math.PI * ((hour + 20) % 24) / 12.0)) / 2);
    }

    private static String airQuality(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染"
                : aqi <= 300 ? "重度污染" : "严重污染";
    }

    /** WeatherEntity of a city at a time, null for an unknown location code. */
    Map<String, Object> weather(String code, LocalDateTime time) {
        JsonObject c = city(code);
        if (c == null) {
            return null;
        }
        LocalDate date = time.toLocalDate();
        Day today = day(c, date);
        Day tomorrow = day(c, date.plusDays(1));
        boolean daytime = time.getHour() >= 6 && time.getHour() < 18;
        Map<String, Object> now = obj("temperature", String.valueOf(temperatureAt(today, time.getHour())),
                "weather_text", daytime ? today.text : today.nightText,
                "air_quality_index", String.valueOf(today.aqi), "air_quality_text", airQuality(today.aqi),
                "humidity", String.valueOf(today.humidity), "weather_code", daytime ? today.code : today.nightCode,
                "wind_direction", today.wind, "wind_scale", String.valueOf(today.windScale));
        List<Map<String, Object>> hourly = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            LocalDateTime t = time.plusHours(i);
            Day d = i == 0 || t.toLocalDate().equals(date) ? today : tomorrow;
            boolean day = t.getHour() >= 6 && t.getHour() < 18;
            hourly.add(obj("hour", String.format("%02d:00", t.getHour()),
                    "temperature", String.valueOf(temperatureAt(d, t.getHour())),
                    "weather_code", day ? d.code : d.nightCode, "weather_text", day ? d.text : d.nightText));
        }
        List<Map<String, Object>> daily = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate date1 = date.plusDays(i);
            Day d = day(c, date1);
            daily.add(obj("date", date1.format(DateTimeFormatter.ofPattern("MM/dd")),
                    "date_desc", i == 0 ? "今天" : i == 1 ? "明天" : WEEK[date1.getDayOfWeek().getValue() - 1],
                    "temperature_high", String.valueOf(d.high), "temperature_low", String.valueOf(d.low),
                    "weather_code_day", d.code, "weather_code_night", d.nightCode,
                    "weather_text_day", d.text, "weather_text_night", d.nightText,
                    "wind_direction", d.wind, "wind_scale", String.valueOf(d.windScale)));
        }
        return obj("now", now, "today", dayItem(today), "tomorrow", dayItem(tomorrow), "daily", daily,
                "hourly", hourly, "life", life(today, date));
    }

    private static Map<String, Object> dayItem(Day d) {
        return obj("temperature_high", String.valueOf(d.high), "temperature_low", String.valueOf(d.low),
                "weather_code_day", d.code, "weather_code_night", d.nightCode, "weather_text_day", d.text,
                "weather_text_night", d.nightText, "air_quality_text", airQuality(d.aqi));
    }

    /** The lunar date, the solar term of the day (if one begins) and the life indexes. */
    private Map<String, Object> life(Day d, LocalDate date) {
        TimeZone zone = TimeZone.getTimeZone(Store.zone().getId());
        long midnight = date.atStartOfDay(Store.zone()).toInstant().toEpochMilli();
        ChineseCalendar lunar = new ChineseCalendar(zone, Locale.CHINA);
        lunar.setTime(new Date(midnight + 12 * 3600 * 1000L));
        int month = lunar.get(ChineseCalendar.MONTH);
        int dayOfMonth = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        String monthName = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + LUNAR_MONTHS[month] + "月";
        String dayName = dayOfMonth <= 10 ? "初" + LUNAR_DIGITS[dayOfMonth - 1]
                : dayOfMonth < 20 ? "十" + LUNAR_DIGITS[dayOfMonth - 11]
                : dayOfMonth == 20 ? "二十" : dayOfMonth < 30 ? "廿" + LUNAR_DIGITS[dayOfMonth - 21] : "三十";
        int before = (int) Math.floor(Math.toDegrees(new CalendarAstronomer(midnight).getSunLongitude()) / 15);
        int after = (int) Math.floor(Math.toDegrees(new CalendarAstronomer(midnight + 86400000L).getSunLongitude()) / 15);
        String term = before == after ? "" : TERMS[after % 24];

        JsonObject life = cities.getAsJsonObject("life");
        boolean wet = contains(cities.getAsJsonArray("rain"), d.code) || contains(cities.getAsJsonArray("snow"), d.code);
        JsonArray dressing = band(life.getAsJsonArray("dressing"), (d.high + d.low) / 2.0, true);
        JsonArray flu = band(life.getAsJsonArray("flu"), d.high - d.low, false);
        JsonArray sunscreen = life.getAsJsonArray("sunscreen").get(d.code.equals("0") ? 0 : 1).getAsJsonArray();
        JsonArray umbrella = life.getAsJsonArray("umbrella").get(wet ? 0 : 1).getAsJsonArray();
        return obj("lunar_month_name", monthName, "lunar_day_name", dayName, "solar_term", term,
                "aqi", String.valueOf(d.aqi), "dressing", item(dressing), "sunscreen", item(sunscreen),
                "umbrella", item(umbrella), "flu", item(flu));
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** The band whose threshold the value reaches: the last such in ascending lists, the first in descending ones. */
    private static JsonArray band(JsonArray bands, double value, boolean ascending) {
        JsonArray chosen = bands.get(ascending ? 0 : bands.size() - 1).getAsJsonArray();
        for (JsonElement e : bands) {
            if (value >= e.getAsJsonArray().get(0).getAsDouble()) {
                chosen = e.getAsJsonArray();
                if (!ascending) {
                    break;
                }
            }
        }
        return chosen;
    }

    private static Map<String, Object> item(JsonArray band) {
        return obj("brief", band.get(1).getAsString(), "details", band.get(2).getAsString());
    }

    // ---- horoscope ----

    /** The full name ("白羊座") of a sign given with or without 座, null when unknown. */
    private JsonObject sign(String name) {
        if (name == null) {
            return null;
        }
        String bare = name.trim().replace("座", "");
        for (JsonElement e : signs.getAsJsonArray("signs")) {
            if (e.getAsJsonObject().get("name").getAsString().replace("座", "").equals(bare)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int index(String sign, LocalDate date, int kind) {
        return 40 + draw(sign, date.toEpochDay(), kind) % 61;
    }

    private static String level(int index) {
        return index >= 80 ? "high" : index >= 60 ? "mid" : "low";
    }

    private String text(String pool, String sign, int index, LocalDate date, int salt) {
        JsonArray texts = signs.getAsJsonObject(pool).getAsJsonArray(level(index));
        return texts.get(draw(sign, date.toEpochDay(), salt) % texts.size()).getAsString().replace("{sign}", sign);
    }

    /**
     * ConstellationEntity of a sign on a date (the first sign when none is given), null for an
     * unknown sign. Indexes run 40..100; the lists hold the week around the date.
     */
    Map<String, Object> constellation(String name, LocalDate date) {
        JsonObject s = name == null || name.trim().isEmpty()
                ? signs.getAsJsonArray("signs").get(0).getAsJsonObject() : sign(name);
        if (s == null) {
            return null;
        }
        String sign = s.get("name").getAsString();
        int love = index(sign, date, 1), money = index(sign, date, 2), work = index(sign, date, 3);
        int total = (love + money + work) / 3;
        JsonArray colors = s.getAsJsonArray("colors");
        List<String> matches = new ArrayList<>();
        JsonArray good = signs.getAsJsonObject("match").getAsJsonArray(s.get("element").getAsString());
        for (JsonElement e : signs.getAsJsonArray("signs")) {
            String other = e.getAsJsonObject().get("name").getAsString();
            if (!other.equals(sign) && good.contains(e.getAsJsonObject().get("element"))) {
                matches.add(other);
            }
        }
        return obj("cons_name", sign, "total_index", String.valueOf(total),
                "color", colors.get(draw(sign, date.toEpochDay(), 4) % colors.size()).getAsString(),
                "qf_cons", matches.get(draw(sign, date.toEpochDay(), 5) % matches.size()),
                "summary", text("summary", sign, total, date, 6),
                "love_index", week(sign, date, 1), "love_summary", text("love", sign, love, date, 7),
                "money_index", week(sign, date, 2), "money_summary", text("money", sign, money, date, 8),
                "work_index", week(sign, date, 3), "work_summary", text("work", sign, work, date, 9));
    }

    private static List<Map<String, Object>> week(String sign, LocalDate date, int kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = -3; i <= 3; i++) {
            LocalDate d = date.plusDays(i);
            list.add(obj("index", String.valueOf(index(sign, d, kind)),
                    "date_desc", i == 0 ? "今天" : WEEK[d.getDayOfWeek().getValue() - 1],
                    "date", d.toString(), "is_today", i == 0));
        }
        return list;
    }

    /** FriendEntity.HoroscopeEntity: the head of the day's horoscope. */
    Map<String, Object> horoscope(String sign, LocalDate date) {
        Map<String, Object> c = constellation(sign(sign) == null ? null : sign, date);
        return obj("cons_name", c.get("cons_name"), "total_index", c.get("total_index"), "color", c.get("color"),
                "qf_cons", c.get("qf_cons"), "summary", c.get("summary"));
    }

    /** ConstellationPairEntity of two signs (given with or without 座), null when one is unknown. */
    Map<String, Object> pair(String men, String women) {
        JsonObject m = sign(men), w = sign(women);
        if (m == null || w == null) {
            return null;
        }
        String me = m.get("element").getAsString(), we = w.get("element").getAsString();
        String relation = me.equals(we) ? "same"
                : signs.getAsJsonObject("match").getAsJsonArray(me).contains(w.get("element")) ? "match"
                : signs.getAsJsonObject("clash").get(me).getAsString().equals(we) ? "clash" : "mixed";
        JsonObject p = signs.getAsJsonObject("pair").getAsJsonObject(relation);
        String menName = m.get("name").getAsString().replace("座", "");
        String womenName = w.get("name").getAsString().replace("座", "");
        String element = me.equals(we) ? me : me + "与" + we;
        int index = p.get("base").getAsInt() + draw(menName + womenName, 0, 10) % 11 - 5;
        Map<String, Object> out = obj("id", menName + "-" + womenName, "men", menName, "women", womenName,
                "zhishu", String.valueOf(index), "bizhong", p.get("bizhong").getAsString());
        for (String f : new String[]{"xiangyue", "tcdj", "jieguo", "lianai", "zhuyi"}) {
            out.put(f, p.get(f).getAsString().replace("{men}", menName + "座").replace("{women}", womenName + "座")
                    .replace("{element}", element));
        }
        return out;
    }
}
