// Stand-in for the haibin CalendarView library: one day, with the schemes (marks) it carries.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    private int year;

    private int month;

    private int day;

    private int schemeColor;

    private String scheme;

    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        schemes.add(new Scheme(schemeColor, scheme));
    }

    /**
     * This stub works out today from the device clock on each call, whereas the library's Calendar
     * returns a flag that is set when the view builds the day.
     */
    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * yyyyMMdd: the key of this day in the map given to CalendarView.setSchemeDate.
     */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }

    public static final class Scheme {

        private int schemeColor;

        private String scheme;

        public Scheme() {
        }

        public Scheme(int schemeColor, String scheme) {
            this.schemeColor = schemeColor;
            this.scheme = scheme;
        }

        public int getSchemeColor() {
            return schemeColor;
        }

        public String getScheme() {
            return scheme;
        }
    }
}
