/*
 * Adds a value to a JSONObject only when both are non-null and a string value is non-empty, and
 * returns the same object.
 */
package app.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject putValue(JSONObject jsonObject, String name, Object value) {
        if (jsonObject != null && value != null) {
            try {
                if (value instanceof String) {
                    String v = (String) value;
                    if (!TextUtils.isEmpty(v)) {
                        jsonObject.put(name, value);
                    }
                } else if (value instanceof Integer) {
                    jsonObject.put(name, value);
                } else if (value instanceof Double) {
                    // NaN 以 -1 写入
                    if (Double.isNaN((Double) value)) {
                        value = -1;
                    }
                    jsonObject.put(name, value);
                } else {
                    jsonObject.put(name, value);
                }
            } catch (JSONException e) {
                AdLogger.logError("JsonUtil error : ", e);
            }
        }
        return jsonObject;
    }
}
