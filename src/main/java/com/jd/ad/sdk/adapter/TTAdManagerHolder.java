/*
 * Sets up TTAdSdk once per process and hands out its ad manager. Adapters call isSdkAvailable
 * first, then initIfNeeded, then read the static initialized flag before getAdManager. The flag is
 * the only shared state, and it is set only after TTAdSdk.init returns without throwing.
 */
package com.jd.ad.sdk.adapter;

import android.content.Context;

import app.util.AdLogger;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
  public static boolean initialized;

  /**
   * A null context returns before any init attempt, so initialized keeps its value.
   */
  public static void initIfNeeded(Context context, String appId) {
    if (context == null) {
      return;
    }
    initSdk(context, appId);
  }

  /**
   * Init runs at most once per process. Exceptions are logged and swallowed here; callers read
   * initialized before getAdManager, which throws while it is false.
   */
  public static void initSdk(Context context, String appId) {
    try {
      if (!initialized) {
        TTAdSdk.init(context, buildConfig(context, appId));
        initialized = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
      AdLogger.error("》》》》》》InitFail：  " + e.getMessage());
    }
  }

  /**
   * The app name is the application label resolved through the PackageManager.
   */
  public static TTAdConfig buildConfig(Context context, String appId) {
    return new TTAdConfig.Builder()
        .appId(appId)
        .useTextureView(true)
        .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
        .allowShowPageWhenScreenLock(false)
        .supportMultiProcess(false)
        .debug(true)
        .build();
  }

  public static TTAdManager getAdManager() {
    if (!initialized) {
      throw new RuntimeException("TTAdSdk is not init, please check.");
    }
    return TTAdSdk.getAdManager();
  }

  /**
   * Probes the library by reflection, so a build without it gets false. Catching Throwable also
   * covers Errors raised while loading or initializing the class.
   */
  public static boolean isSdkAvailable() {
    try {
      Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig");
      Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder");
      return true;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
