/*
 * Logs to logcat under tag GIS: plain messages at debug level, throwables with their stack trace
 * at error or warning level.
 */
package com.getui.gis.sdk.oaid;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "GIS";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, e.toString(), e);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e.toString(), e);
    }
}
