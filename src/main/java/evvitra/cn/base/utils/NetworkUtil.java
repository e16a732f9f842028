/*
 * Reports whether the device has an active network that Android marks as available, using
 * ConnectivityManager. A null context, a missing service or any exception gives false.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * 检查网络
     *
     * @param context Context
     * @return boolean
     */
    public static boolean checkNetwork(Context context) {
        if(context == null){
            return false;
        }
        // The service is looked up through the application context, not the passed context
        // directly.
        return isConnectInternet(context.getApplicationContext());
    }

    /**
     * 网络是否可用
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isConnectInternet(Context context) {
        if(context == null){
            return false;
        }
        ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cwjManager != null) {
            try {
                NetworkInfo networkINfo = cwjManager.getActiveNetworkInfo();
                if (networkINfo != null) {
                    // isAvailable reports that a connection is possible, not that one is
                    // established. No active network gives false.
                    return networkINfo.isAvailable();
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
