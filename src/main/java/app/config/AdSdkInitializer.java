/*
 * Initializes TTAdSdk once per process from values in AdConstants, and hands out its ad manager
 * only after that initialization has run.
 */
package app.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 初始化辅助
 */
public class AdSdkInitializer {

    public static boolean isInitialized;

    public static TTAdConfig buildAdConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdConstants.ttAppId)
                .useTextureView(true)
                .appName(AdConstants.appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
    }

    public static void initSdk(Context context) {
        // Later calls return at once. An exception from init is swallowed and the flag is still
        // set, so a failed start is not retried.
        if (isInitialized) return;
        try {
            TTAdConfig config = buildAdConfig(context);
            TTAdSdk.init(context, config);
        } catch (Exception ignored) {
        }
        isInitialized = true;
    }

    public static TTAdManager getAdManager() {
        // Calling this before initSdk throws a RuntimeException instead of reaching TTAdSdk.
        if (!isInitialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        initSdk(context);
    }
}
