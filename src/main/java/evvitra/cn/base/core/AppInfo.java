/*
 * Captures the host app's name, package name and version once, at construction, and exposes them
 * read-only. A null version name is stored as an empty string, so getAppVersion does not return
 * null.
 */
package evvitra.cn.base.core;

import android.content.Context;

import evvitra.cn.base.utils.AppUtil;

/**
 * 应用信息
 */
public class AppInfo {
    private String appName;
    private String packageName;
    private String appVersion;

    public AppInfo(Context context) {
        appName = AppUtil.getAppName(context);
        packageName = AppUtil.getPackageName(context);
        String versionName = AppUtil.getVersionName(context);
        appVersion = versionName == null ? "" : versionName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
