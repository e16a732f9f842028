// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class OnewaySdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;

    public static void configure(Activity activity, String appId) {
        OnewaySdk.appId = appId;
    }

    /** Ads are served once the SDK is configured with an app id, for a named placement. */
    public static boolean canFill(String placementId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(placementId);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        MAIN.postDelayed(runnable, delay);
    }
}
