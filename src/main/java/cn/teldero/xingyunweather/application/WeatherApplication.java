/*
 * Initializes the weather app's process: the base context gets multidex support, and only the main
 * process (package name equal to process name) goes on to set up the network client, screen
 * metrics, ad, game, push, analytics and device-identifier SDKs. A static instance, context and
 * OAID are shared through static getters once onCreate has run. Lifecycle callbacks count started
 * activities to send foreground and background timestamps to StatsTracker. The callbacks also keep
 * a list of live activities, which finishAllActivities and exitApp iterate.
 */
package cn.teldero.xingyunweather.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import cn.teldero.xingyunweather.R;

import com.bumptech.glide.request.target.ViewTarget;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.getui.gis.sdk.GInsightManager;
import com.getui.gis.sdk.listener.IGInsightEventListener;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.iBookStar.views.YmConfig;
import com.mob.pushsdk.MobPush;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import app.config.AdConstants;
import app.config.AdSdkInitializer;
import app.service.ApiClient;
import app.device.util.DeviceInfo2;
import app.device.util.DeviceUtils;
import app.device.util.OaidHelper;
import app.device.util.StatsTracker;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import evvitra.cn.game.core.EvvitraGameManager;
import evvitra.cn.manager.core.EvvitraMulAdManager;

public class WeatherApplication extends Application {

    /**
     * Activities tracked for mass finishing; addActivity appends and onActivityDestroyed removes,
     * so an entry lasts until its activity is destroyed.
     */
    public List<AppCompatActivity> activities = new LinkedList<AppCompatActivity>();

    public static WeatherApplication instance;
    public static Context appContext;

    /**
     * Number of started-but-not-stopped activities; zero means nothing is visible.
     */
    public int activeActivityCount;
    /**
     * Starts false, so the very first activity start does not emit a foreground event; only a
     * start after a full background transition does.
     */
    public boolean inBackground;

    /**
     * Channel id and name used only by createNotificationChannel2.
     */
    public String notificationChannelId = "channelIdWiseWeatherPush";
    public String notificationChannelName = "channelNameWeatherPush";

    /**
     * Stays null until the OAID helper delivers an id through oaidListener, so readers of getOaid
     * must handle null early in startup.
     */
    public static String oaid;

    public OaidHelper.OaidListener oaidListener = new OaidHelper.OaidListener() {
        @Override
        public void OnIdsAvalid(@NonNull String oaid) {
            setOaid(oaid);
        }
    };

    /**
     * Returns its argument so callers can chain the stored value.
     */
    public static String setOaid(String oaid5) {
        oaid = oaid5;
        return oaid5;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the running application, which onCreate stores; before that it creates a detached one.
     */
    public static synchronized WeatherApplication getInstance() {

        if (instance == null) {
            instance = new WeatherApplication();
        }

        return instance;
    }

    public static String getOaid() {
        return oaid;
    }

    /**
     * Callers must add activities themselves; removal is automatic in onActivityDestroyed.
     */
    public void addActivity(AppCompatActivity activity) {

        this.activities.add(activity);
    }

    public final void registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (1), B starts (2), A stops (1), B stops (0, background), A
                // starts again (1, inBackground true, so foreground fires).
                ++activeActivityCount;
                if (inBackground) {
                    onEnterForeground(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // All activities stopped.
                if (--activeActivityCount == 0) {
                    onEnterBackground(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes only if the activity was added as an AppCompatActivity; other activities
                // are simply absent and removal is a no-op.
                activities.remove(activity);
            }
        });
    }

    public final void onEnterForeground(Activity activity) {
        inBackground = false;
        // 打开事件
        StatsTracker.getInstance(WeatherApplication.getAppContext()).track("1002", "xy_start", null, null, "" + System.currentTimeMillis());
    }

    public final void onEnterBackground(Activity activity) {
        inBackground = true;
        // 退回后台事件
        StatsTracker.getInstance(WeatherApplication.getAppContext()).track("1002", "xy_end", null, null, "" + System.currentTimeMillis());
    }

    public final void createNotificationChannel2() {
        // Android 8.0及以上需要手动创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // oppo手机设置
            if (DeviceInfo2.getBrand().equalsIgnoreCase("oppo")) {
                String description = getString(R.string.app_describe);
                NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(description);
                // Creating a channel whose id already exists just updates its name and
                // description, so calling this on every launch is harmless.
                NotificationManager notificationManager = NotificationManager.class.cast(getSystemService(NotificationManager.class));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // 多DEX支持
        MultiDex.install(this);
        try {
            // Failures are printed and swallowed so startup continues; onCreate calls the same
            // entry point again.
            JLibrary.InitEntry(base);
        } catch (Exception f) {
            f.printStackTrace();
        }

    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        try {
            // finish() only schedules destruction, so onActivityDestroyed removes entries later
            // and the list is not modified during this loop.
            Iterator<AppCompatActivity> ritr = activities.iterator();
            while (ritr.hasNext()) {
                Activity bt = ritr.next();
                if (bt != null)
                    bt.finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭所有Activity并退出App
     */
    public void exitApp() {

        try {
            Iterator<AppCompatActivity> ritr = activities.iterator();
            while (ritr.hasNext()) {
                Activity bt = ritr.next();
                if (bt != null)
                    bt.finish();
            }
        } catch (Exception e) {
        } finally {
            // In finally so the process exits even if finishing an activity throws.
            System.exit(0);// 正常退出App
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Set first so getInstance returns this real application instead of creating a detached
        // one.
        instance = this;

        //Android 9.0及以上，非主进程的 WebView 设置数据目录后缀
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Secondary processes get their own WebView data directory suffix, since on API
                // 28+ processes cannot share one; any exception here is swallowed.
                String processName = getProcessName(this);
                if (!"cn.teldero.xingyunweather".equals(processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception ignored) {
        }

        // 只有在主进程才执行初始化操作
        if (isMainProcess()) {
            // 初始化API客户端
            ApiClient.initServices(this);

            // Only set in the main process, so getAppContext and StatsTracker calls see null in
            // other processes.
            appContext = this;

            // 初始化 RxJava 全局错误处理
            this.setRxErrorHandler();

            // Must exist before cookie syncing is used by WebViews.
            CookieSyncManager.createInstance(this);

            // 屏幕宽高和状态栏高度，后面会用到的值。
            DeviceUtils.initScreenSize(this);
            // Screen size and status bar height are cached once here for later layout code.
            DeviceUtils.initStatusBarHeight(this);


            // 初始化广告SDK
            try {
                // SDK init errors are swallowed individually so one failing SDK does not stop the
                // rest of startup.
                AdSdkInitializer.init(this);
            } catch (Exception ignored) {
            }

            // 注册前后台状态监听
            this.registerLifecycleCallbacks();

            // Runs after lifecycle registration; it needs no earlier step beyond a valid context.
            this.createNotificationChannel2();

            // -------------------------------------------
            //初始化游戏SDK
            try {
                // Builder chain configured with the channel code as tid, rewards off, and the
                // extended WebView on.
                EvvitraGameManager.getInstance()
                        .init(this)
                        .setTid(AdConstants.channelCode)
                        .setUserReward(false)    //是否开启用户奖励体系
                        .setXWebview(true);
            } catch (Exception ignored) {
            }

            //初始化ADSDK
            try {
                EvvitraMulAdManager.getInstance().init(this)
                        .setAppid(AdConstants.channelCode);
            } catch (Exception ignored) {
            }

            //-------------------------------------------

            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                }
            });

            // Push notifications are shown with importance and an app icon badge.
            MobPush.setNotifyImportance(true);
            MobPush.setShowBadge(true);

            // Glide stores its request in this tag id rather than the default view tag, leaving
            // setTag free for app code.
            ViewTarget.setTagId(R.id.glideIndexTag);

            // The id arrives asynchronously through oaidListener, which stores it in the static
            // oaid.
            OaidHelper oAidHelper = new OaidHelper(oaidListener);
            oAidHelper.fetchOaid(getApplicationContext());

            try {
                JLibrary.InitEntry(WeatherApplication.this);
                // The support callback ignores its result; identifiers are taken from OaidHelper
                // instead.
                MdidSdkHelper.InitSdk(WeatherApplication.this.getApplicationContext(), true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean b, IdSupplier idSupplier) {
                    }
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Novel module set up with the product id from AdConstants.
            YmConfig.initNovel(this, AdConstants.productId);

            // getui
            GsConfig.setInstallChannel(AdConstants.channel);//推广渠道

            // The install channel is set on both analytics SDKs before their init calls, so the
            // first reports carry it.
            com.getui.gis.sdk.GInsightManager.getInstance().setInstallChannel(AdConstants.channel);

            GsManager.getInstance().init(WeatherApplication.this);

            com.getui.gis.sdk.GInsightManager.getInstance().init(WeatherApplication.this, new IGInsightEventListener() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(String s) {
                }
            });
        }
    }

    public final String getProcessName(Context context) {
        // Matches the current pid against running processes; returns null for a null context or
        // when no entry matches.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
        // Only a hint to the runtime; collection is not guaranteed.
        System.gc();
    }

    //初始化 RxJava 全局错误处理,处理RxJava 中发生的所有错误
    //RxJava 中发生的每个错误都会回调此接口
    //否则会重新抛到 Thread.UncaughtExceptionHandler#uncaughtException 中处理
    public final void setRxErrorHandler() {

        // Errors reaching the global handler are dropped silently, so they do not crash the app
        // but also leave no log.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e1) {
                // 忽略错误，避免崩溃
            }
        });
    }

    public final boolean isMainProcess() {

        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Both pid and name must match, so secondary processes of the same package return
            // false.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void setPrivacyAgreed(boolean isAgreed) {
    }

    public static void applyStartupPolicy(boolean privacyAgreed, int downloadMode) {
    }
}
