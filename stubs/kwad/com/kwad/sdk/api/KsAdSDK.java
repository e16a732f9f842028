// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static String appId;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        appId = config == null ? null : config.appId;
        return !TextUtils.isEmpty(appId);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** Ads are served only after init with an app id, for a real position id. */
    static boolean canFill(KsScene scene) {
        return !TextUtils.isEmpty(appId) && scene != null && scene.posId > 0;
    }
}
