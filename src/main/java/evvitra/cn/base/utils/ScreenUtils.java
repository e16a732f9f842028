/*
 * Converts pixels to density-independent pixels, rounding to nearest. At density 3.0, 1080 px
 * gives 360 dp, while 1082 px gives 360.67 plus 0.5, truncated to 361.
 */
package evvitra.cn.base.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {
    public static int getScreenWidthDip(Activity activity) {
        return px2dip(activity, activity.getResources().getDisplayMetrics().widthPixels);
    }

    public static int px2dip(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
