// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdSettings {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appSid;

    public static void setSupportHttps(boolean https) {
    }

    /** Ads are served once the app sid is set, for a named ad place. */
    public static boolean canFill(String adPlaceId) {
        return !TextUtils.isEmpty(appSid) && !TextUtils.isEmpty(adPlaceId);
    }

    /** The reason text the SDK gives when it has no ad for the place. */
    public static final String NO_FILL = "{\"reason\":\"ad return null ad, ErrorCode:5002\"}";

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        MAIN.postDelayed(runnable, delay);
    }

    /** The app sid that AdView, SplashAd, InterstitialAd and RewardVideoAd set. */
    public static void setSid(String sid) {
        appSid = sid;
    }
}
