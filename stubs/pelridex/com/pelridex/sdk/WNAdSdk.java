// Stand-in for the WN reward-video SDK (public API).
package com.pelridex.sdk;

import android.text.TextUtils;

public class WNAdSdk {
    private static WNAdConfig config;
    private static final WNAdManager AD_MANAGER = new WNAdManager();

    public static void initialize(WNAdConfig config) {
        WNAdSdk.config = config;
    }

    public static WNAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static boolean isDebug() {
        return config != null && config.debug;
    }

    /** Ads are served once the SDK is initialised with an app id, for a named slot, while there is a video to play. */
    static boolean canFill(WNAdSlot slot) {
        return config != null && !TextUtils.isEmpty(config.appId) && slot != null && !TextUtils.isEmpty(slot.slotId)
                && !TextUtils.isEmpty(videoUrl());
    }

    /** The plain ad's video (a URL or file path): the setting wn.ad.video. */
    static String videoUrl() {
        return System.getProperty("wn.ad.video", "");
    }
}
