/*
 * Static wrappers over android.util.Log that send every level under one tag. Messages go through
 * String.valueOf, so a null message logs as the text null instead of throwing.
 */
package app.util;

import android.util.Log;

/**
 * Log helper of the ad SDK; every line goes out under one tag.
 */
public class AdLogger {

    public static final String TAG = "JadSdk";

    /**
     * Logs at the same debug level as debug.
     */
    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
