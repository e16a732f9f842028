/*
 * Decides whether a request should be attempted at all: it needs a non-null context and an active
 * network that reports itself connected.
 */
package com.getui.gis.sdk.oaid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceChecker {

    /**
     * A request is worth sending only with a context and a connected network.
     */
    public static boolean check(Context context) {
        if (null == context) {
            return false;
        }
        // Any throwable from the system service is logged as a warning and then counts as no
        // network.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
        return false;
    }
}
