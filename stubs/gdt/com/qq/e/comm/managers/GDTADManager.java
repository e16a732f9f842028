// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return !TextUtils.isEmpty(appId);
    }

    /** An ad is served for a placement once the SDK knows the app (here or in the ad's constructor). */
    public static boolean canFill(String appId, String posId) {
        return !TextUtils.isEmpty(posId) && !(TextUtils.isEmpty(appId) && TextUtils.isEmpty(INSTANCE.appId));
    }

    /** Callbacks arrive on the main thread after the call that asked for them, as the SDK's do. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        MAIN.postDelayed(runnable, delay);
    }
}
