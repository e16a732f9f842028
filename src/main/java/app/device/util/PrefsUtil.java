/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, for boolean and string reads and
 * writes, and stores the login state as a token plus a login kind. Every call looks the file up
 * again, and every write goes through apply, so it is saved in the background.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.PrefKeys;

/**
 * Reads and writes the app's preferences (keys in PrefKeys).
 */
public class PrefsUtil {

    private static final String PREFS_NAME = "xingyun_weather";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Stores the login token ("" on logout) and how the user logged in.
     */
    public static void saveLoginUser(Context context, String token, boolean isPhone) {
        // Both keys go through one editor, so they are applied together; isPhone true stores
        // "phone" and false stores "wechat".
        getPrefs(context).edit().putString(PrefKeys.tokenKey, token)
                .putString(PrefKeys.clientKey, isPhone ? "phone" : "wechat").apply();
    }
}
