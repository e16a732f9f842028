package app.device.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Type of the active network connection.
 */
public class NetworkUtils {

    /**
     * @return "WIFI", "MOBILE", another type name ("UNKNOWN" without one), or "NONE" when offline
     */
    public static String getNetworkType(Context context) {
        // Without a ConnectivityManager the device is treated as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // A connection without a type name (Robolectric's default network) still counts as online.
        String name = info.getTypeName();
        // The platform's type name is upper-cased, so "wifi" becomes "WIFI" and "mobile" becomes
        // "MOBILE".
        return name == null ? "UNKNOWN" : name.toUpperCase();
    }
}
