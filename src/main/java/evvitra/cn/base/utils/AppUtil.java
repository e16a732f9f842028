/*
 * Static helpers that read the host app's package name, version name, label and debuggable flag
 * from its Context and PackageManager, set fullscreen layout flags on an activity's window, and
 * write SDK debug logs. Each Context-based helper checks for null first and returns "", false or
 * nothing instead of throwing. When a package lookup fails, the error is printed and the default
 * value is kept.
 */
package evvitra.cn.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import evvitra.cn.base.core.EvvitraBaseADManager;

/**
 * 包名 evvitra.cn.base.utils
 */

public class AppUtil {
    private static final String TAG = "evvitra " + AppUtil.class.getSimpleName();
    /**
     * 获取应用程序包名
     *
     * @param context 环境
     * @return String
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }


    /**
     * 获取应用程序版本名称信息
     *
     * @param context 环境
     * @return String
     */
    public static String getVersionName(Context context) {
        // 如果当前对象非法，则设置为默认值
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            // Flag 0 asks for no extra package data. versionName can itself be null, and the
            // isEmpty check below catches that too, so callers may get null as well as "".
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(versionName)) {
            Log.d(TAG, "getVersionNameError: version name is null");
        }
        return versionName;
    }

    /**
     * 判断应用是否是debug状态
     *
     * @param context 环境
     */
    public static boolean isDebuggable(Context context) {
        if (context == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // A nonzero AND means the app is marked debuggable. Any exception leaves the result
            // false.
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * 获取应用程序名称
     *
     * @param context 环境
     * @return String
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
            // The label is resolved through PackageManager, so a label given as a string resource
            // comes back as text. NameNotFoundException leaves appName as "".
            appName = (String) info.loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(appName)) {
            Log.d(TAG, "getAppNameError: app name is null");
        }
        return appName;
    }

    public static void hideNavigationBar(Activity context) {
        if (context == null) {
            return;
        }
        Window window = context.getWindow();
        final View decorView = window.getDecorView();
        // Only the layout-fullscreen, layout-stable and fullscreen flags are set. The call
        // replaces any visibility flags set on the decor view before it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN
        );

    }

    /**
     * 日志
     *
     * @param title title
     * @param msg   msg
     */
    public static void log(String title, String msg) {
        // Nothing is logged unless the SDK debug switch in EvvitraBaseADManager is on. A null or
        // empty title becomes "log".
        if (EvvitraBaseADManager.isSDKDebug()) {
            if (TextUtils.isEmpty(title)) {
                title = "log";
            }
            LogHelper.log(title, msg);
        }
    }
}
