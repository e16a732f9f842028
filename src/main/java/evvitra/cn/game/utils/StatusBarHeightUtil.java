/*
 * Reads system bar and screen sizes, in pixels, from framework resources, the display and system
 * settings for the pager's height calculation. hasNavigationBar combines a framework flag with a
 * system property, and isFullNavigationBar further checks a per-brand global setting that reports
 * a minimized or gesture bar.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * 状态栏高度
 */
public class StatusBarHeightUtil {

    /**
     * 获取状态栏的高度
     * @param context 上下文
     * @return 返回高度值
     */
    public static int getStatusBarHeight(Context context){
        Resources resources = context.getResources();
        // Looked up by name in the "android" package, so the value is whatever the framework
        // defines for the current configuration.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context){
        WindowManager wm =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        // Real metrics include the system bars, so the full panel height is returned from API 17;
        // earlier versions use getMetrics, which can leave out decor areas.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        }else{
            display.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    /**
     * 获取底部导航栏的高度
     * @param context 上下文
     */
    public static int getNavigationBarHeight(Context context){
        int result = 0;
        int resourceId =context.getResources().getIdentifier("navigation_bar_height","dimen", "android");
        // An identifier of 0 means the dimension is not defined, and 0 is returned.
        if (resourceId > 0) {
            result =context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /***
     * 根据是否显示返回底部栏的高度
     * @param context 上下文
     */
    public static int getNavigationBarHeightIfShown(Context context) {
        int result = 0;
        if(hasNavigationBar(context)){
            result=getNavigationBarHeight(context);
        }
        return result;
    }


    /**
     * 判断底部是否有NAV
     * @param context 上下文
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The framework flag gives the default; a missing flag leaves it false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is reached by reflection. "1" forces false, "0" forces true, and
            // any other value, or any failure of the reflective call, keeps the framework flag.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isFullNavigationBar(Context context) {
        return hasNavigationBar(context) && !isMiniNavigationBar(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean isMiniNavigationBar(Context context) {
        // A missing setting reads as 0 and counts as a full-size bar.
        return Settings.Global.getInt(context.getContentResolver(), getNavBarSettingKey(), 0) != 0;
    }

    /**
     * Picks the global setting name from Build.BRAND, compared case-insensitively for most brands;
     * an empty brand and any unlisted brand use the same key as the first branch.
     */
    private static String getNavBarSettingKey() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase("HUAWEI") || "HONOR".equals(brand)) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("samsung")) {
            return "navigationbar_hide_bar_enabled";
        } else {
            return "navigationbar_is_min";
        }
    }
}
