// Stand-in for the Hy ADX open ad SDK.
package com.hytt.hyadxopensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class HyAdXOpenSdk {
    private static final HyAdXOpenSdk INSTANCE = new HyAdXOpenSdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;

    public static HyAdXOpenSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    /** Ads are served once the SDK knows the app, for a named slot. */
    public boolean canFill(String slotId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(slotId);
    }

    public void post(Runnable runnable) {
        main.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        main.postDelayed(runnable, delay);
    }
}
