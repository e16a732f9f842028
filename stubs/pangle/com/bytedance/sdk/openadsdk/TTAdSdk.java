// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): SDK entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    static TTAdConfig config;
    static Context appContext;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        if (context == null || adConfig == null) {
            throw new IllegalArgumentException("context and config must not be null");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        // True once init has run with any config; the SDK itself reports here whether its init
        // succeeded.
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
