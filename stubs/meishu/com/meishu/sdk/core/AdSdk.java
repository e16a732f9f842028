// Stand-in for the Meishu ad SDK.
package com.meishu.sdk.core;

import android.app.Application;

public class AdSdk {
    private static String appId;
    private static int downloadMode;

    public static void setDebug(boolean debug) {
    }

    /**
     * Only the id is kept; the ad SDK is not started.
     */
    public static void init(Application application, String appId, boolean multiProcess, boolean useTextureView) {
        AdSdk.appId = appId;
    }

    public static void setDownloadMode(int mode) {
        downloadMode = mode;
    }
}
