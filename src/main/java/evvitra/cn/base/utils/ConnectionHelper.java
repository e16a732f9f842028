/*
 * Maps the active network to a string code. A missing context, manager or active network, or a
 * network that is not connected, gives "0". Wi-Fi gives "1", and any other connected type,
 * Ethernet included, gives "2".
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型：0 未知，1 wifi，2 移动网络
 */
public class ConnectionHelper {
    public static String getConnectionType(Context context) {
        if (context == null) {
            return "0";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "0";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "2";
    }
}
