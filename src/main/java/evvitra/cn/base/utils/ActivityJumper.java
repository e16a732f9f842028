/*
 * Static helpers that either finish a splash page by starting the next activity, or read telephony
 * and configuration values. The readers return an empty string or 0, rather than null, when a
 * context or service is missing.
 */
package evvitra.cn.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * 页面跳转与设备参数
 */
public class ActivityJumper {

    /**
     * 开屏结束后跳到目标页面并关闭当前页面
     */
    public static void jump(Activity activity, Class<?> target, boolean finish) {
        // Does nothing unless both the activity and the target are present and finish is true;
        // with finish false the caller stays on the current page.
        if (activity == null || target == null || !finish) {
            return;
        }
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }

    public static String getImei(Context context) {
        // Any RuntimeException, such as a SecurityException when the phone-state permission is
        // missing, yields an empty string.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 运营商 MCC+MNC
     */
    public static String getCarrier(Context context) {
        if (context == null) {
            return "";
        }
        // Unlike getImei, this has no exception guard. A null operator from the manager becomes an
        // empty string.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * 1 竖屏，2 横屏
     */
    public static int getOrientation(Context context) {
        if (context == null) {
            return 0;
        }
        // Configuration.orientation is returned as is, so the undefined value 0 is also possible
        // besides 1 and 2; a null context also gives 0.
        return context.getResources().getConfiguration().orientation;
    }
}
