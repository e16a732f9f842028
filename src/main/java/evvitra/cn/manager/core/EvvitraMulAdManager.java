/*
 * Initializes the shared ad base and the bundled third-party ad SDKs for an application. init
 * stores the Application that setJDAppId, setTcAppId and setTid later hand to their SDKs, so it
 * has to run before them; until then they pass null. Every method returns the static instance so
 * that calls can chain, and each SDK call sits in its own catch that logs the failure instead of
 * stopping the others.
 */
package evvitra.cn.manager.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.meishu.sdk.core.AdSdk;

import e.i.a.a.b;

import evvitra.cn.ad.core.EvvitraCnManager;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.tt.EvvitraTTManager;

/**
 * 三方SDK初始化管理类
 */
public class EvvitraMulAdManager {

    private static EvvitraMulAdManager instance;
    private Application application;
    private final static String TAG = EvvitraMulAdManager.class.getSimpleName();

    public EvvitraMulAdManager() {
    }

    /**
     * Lazily creates the shared object under the class lock. The public constructor can still make
     * separate objects, but the methods below return this shared one.
     */
    public static synchronized EvvitraMulAdManager getInstance() {
        if (instance == null) {
            instance = new EvvitraMulAdManager();
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param app 全局应用
     */
    public EvvitraMulAdManager init(Application app) {
        this.application = app;
        // Each block has its own try, so EvvitraCnManager still initializes when the base setup
        // fails. Catching Throwable also covers the Error raised for missing classes.
        try {
            EvvitraBaseADManager.getInstance().init(application);
            // Both availability strings are computed here on each init call: comma-separated ids
            // and names of the SDKs whose classes load.
            EvvitraBaseADManager.getInstance().setExistString(SdkAvailability.getExistString(application));
            EvvitraBaseADManager.getInstance().setThreeExistString(SdkAvailability.getThreeExistString(application));
        } catch (RuntimeException e) {
            AppUtil.log(TAG, "base=" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "base+" + e.toString());
        }
        try {
            EvvitraCnManager.getInstance().init(application);
        } catch (RuntimeException e) {
            AppUtil.log(TAG, "C:" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "C+" + e.toString());
        }
        return instance;
    }

    /**
     * 设置平台分配给App的AppID
     *
     * @param appId 平台分配给App的AppID
     */
    public EvvitraMulAdManager setAppid(String appId) {
        // An empty id is only logged, and the base manager's id stays as it was.
        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, "appId is null");
            return instance;
        }
        try {
            EvvitraBaseADManager.getInstance().setAppId(appId);
        } catch (RuntimeException e) {
            AppUtil.log(TAG, "B:" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "B+" + e.toString());
        }
        return instance;
    }

    /**
     * 京东渲染使用，设置平台分配给App的AppID
     *
     * @param appId 平台分配给App的AppID
     */
    public EvvitraMulAdManager setJDAppId(String appId) {
        // Only Exception is caught here, unlike in init and setTid, so an Error such as a missing
        // class reaches the caller.
        try {
            if (!TextUtils.isEmpty(appId)) {
                b.a_2 bu = new b.a_2();
                bu.b(appId);
                bu.c(true);
                b build = bu.a();
                e.i.a.a.a_2.a(application, build);
            }
        } catch (Exception e) {
            Log.e("ADManager", "Throwable+" + e.toString());
        }
        return instance;
    }


    /**
     * 天初初始化
     *
     * @param tcAppId AppId
     */
    public EvvitraMulAdManager setTcAppId(String tcAppId) {
        // Runs only for a non-empty id and uses the Application stored by init; as above, only
        // Exception is caught.
        try {
            if (!TextUtils.isEmpty(tcAppId)) {
                AdSdk.setDebug(true);
                AdSdk.init(application, tcAppId, false, true);
                AdSdk.setDownloadMode(0);
            }
        } catch (Exception e) {
            Log.e("ADManager", "Throwable+" + e.toString());
        }
        return instance;
    }

    /**
     * 穿山甲初始化(App对接配置)
     *
     * @param tid tid
     */
    public EvvitraMulAdManager setTid(String tid) {

        // An empty tid is logged and skips EvvitraTTManager, whose init otherwise receives the
        // stored Application together with the tid.
        if (TextUtils.isEmpty(tid)) {
            Log.e(TAG, "tid is null");
            return instance;
        }
        try {
            EvvitraTTManager.getInstance().init(application, tid);
        } catch (RuntimeException e) {
            AppUtil.log(TAG, "T:" + e.toString());
        } catch (Throwable e) {
            Log.e(TAG, "T+" + e.toString());

        }

        return instance;
    }
}
