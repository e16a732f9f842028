// Stand-in for the Sigmob ad SDK.
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static void requestPermission(Activity activity) {
    }

    public void setDebugEnable(boolean debug) {
    }

    public boolean startWithOptions(Application application, WindAdOptions options) {
        this.options = options;
        return started();
    }

    private boolean started() {
        return options != null && !TextUtils.isEmpty(options.appId) && !TextUtils.isEmpty(options.appKey);
    }

    /** Ads are served once the SDK started with an app id and key, for a named placement. */
    public static boolean canFill(WindAdRequest request) {
        return INSTANCE.started() && request != null && !TextUtils.isEmpty(request.getPlacementId());
    }
}
