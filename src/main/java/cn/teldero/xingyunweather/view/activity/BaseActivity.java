/*
 * Common base for the app's activities. onCreate registers each instance with the application,
 * makes the status bar transparent with dark icons, and lays content out under it. On API level O,
 * reflection detects translucent or floating window styles; for those, fixed screen orientations
 * are cleared and later requests are refused. Saved fragment state is stripped both when state is
 * saved and before it is restored, unless a subclass overrides shouldClearFragmentState. Launches
 * through startActivityForResult, which Activity.startActivity also routes through, are debounced
 * by isNewLaunch.
 */
package cn.teldero.xingyunweather.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.teldero.xingyunweather.application.WeatherApplication;

import lib.statusbar.StatusBarUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Key (target class name or action) and uptime of the last launch that isNewLaunch let
     * through.
     */
    public String lastActionClassName;
    public long lastActionTime;

    /**
     * Refuses a launch whose key matches the previous one within 1000 ms. A refused launch does
     * not refresh the timestamp, so the window counts from the last accepted launch. An intent
     * with neither a component nor an action is always allowed and is not recorded. Example: a
     * start at 3000, then the same target at 4000 gives false (3000 >= 3000), and at 4100 gives
     * true.
     */
    public boolean isNewLaunch(Intent intent) {

        String key = null;

        if (intent.getComponent() != null) {
            key = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            key = intent.getAction();
        } else {
            return true;
        }

        if (key.equals(lastActionClassName) && lastActionTime >= SystemClock.uptimeMillis() - 1000) {
            return false;
        } else {
            lastActionClassName = key;
            lastActionTime = SystemClock.uptimeMillis();
        }

        return true;
    }

    /**
     * 反射将方向设为未指定，不保证成功
     * @return 是否设置成功
     */
    public final boolean setOrientationUnspecified() {
        try {
            // Writes straight into this activity's own ActivityInfo, so the declared orientation
            // is replaced without calling setRequestedOrientation. Any reflective failure returns
            // false.
            Field fi = Activity.class.getDeclaredField("mActivityInfo");
            fi.setAccessible(true);
            ActivityInfo ai = (ActivityInfo) fi.get(this);
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            fi.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断是否是透明或浮动窗口样式
     * <br>通过反射调用隐藏方法判断
     * @return 是否是透明或浮动窗口样式
     */
    public final boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Any failure in the reflective lookup or the call leaves result false, so the window
            // is then treated as opaque.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(
                    "isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            /**
             * 不设置固定方向
             */
            setOrientationUnspecified();
        }

        // The key is removed before super.onCreate reads the bundle, so fragments are not
        // recreated from the saved state.
        if (savedInstanceState != null) {
            if (shouldClearFragmentState()) {
                savedInstanceState.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstanceState);
        WeatherApplication.getInstance().addActivity(this);
        StatusBarUtils.setTransparent(this);
        //内容延伸到状态栏下，状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            if (shouldClearFragmentState()) {
                outState.remove("android:support:fragments");
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            /**
             * 8.0 上透明或浮动窗口不设置方向
             */
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int code, @Nullable Bundle options) {
        if (isNewLaunch(intent)) {
            try {
                // An ActivityNotFoundException is caught here, so a launch with no matching
                // activity does nothing. A launch refused by isNewLaunch also returns without
                // starting anything.
                super.startActivityForResult(intent, code, options);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Subclasses can return false to keep fragment state across recreation.
     */
    public boolean shouldClearFragmentState() {
        return true;
    }

}
