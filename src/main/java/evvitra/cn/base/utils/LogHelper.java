/*
 * Writes a debug-level log entry, printing the text null when the message is null.
 */
package evvitra.cn.base.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogHelper {
    public static void log(String title, String msg) {
        Log.d(title, msg == null ? "null" : msg);
    }
}
