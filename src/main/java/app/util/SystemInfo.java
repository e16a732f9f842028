/*
 * Builds a new JSON object describing the device (OS name, release string, API level, brand and
 * model), putting each value in through JsonUtil.putValue.
 */
package app.util;

import android.os.Build;

import org.json.JSONObject;

public class SystemInfo {

    public static JSONObject getSystemInfo() {
        JSONObject info = new JSONObject();
        JsonUtil.putValue(info, "os", "android");
        JsonUtil.putValue(info, "osv", Build.VERSION.RELEASE);
        JsonUtil.putValue(info, "sdk", Build.VERSION.SDK_INT);
        JsonUtil.putValue(info, "brand", Build.BRAND);
        JsonUtil.putValue(info, "model", Build.MODEL);
        return info;
    }
}
