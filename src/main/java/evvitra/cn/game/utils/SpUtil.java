/*
 * Opens one private SharedPreferences file in the constructor, the default file unless a name is
 * given, and reads and writes strings in it.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，默认文件 evvitra_game_sp
 */
public class SpUtil {
    private final SharedPreferences sp;

    public SpUtil(Context context) {
        this(context, "evvitra_game_sp");
    }

    public SpUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to getString
        // straight away.
        sp.edit().putString(key, value).apply();
    }
}
