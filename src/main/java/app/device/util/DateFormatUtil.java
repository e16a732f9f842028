/*
 * Turns epoch seconds into date and time strings in the device's default locale and time zone.
 */
package app.device.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times given in epoch seconds.
 */
public class DateFormatUtil {

    private static String format(String pattern, int seconds) {
        // The 1000L makes the product long, since 1,700,000,000 seconds times 1000 would overflow
        // an int; a new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    public static String formatMonthDay(int seconds) {
        return format("MM-dd", seconds);
    }

    public static String formatTime(int seconds) {
        return format("HH:mm", seconds);
    }

    public static String formatDay(int seconds) {
        return format("dd", seconds);
    }

    public static String formatMonthYear(int seconds) {
        return format("MM/yyyy", seconds);
    }
}
