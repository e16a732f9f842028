/*
 * Keeps one shared manager that relays a splash ad's lifecycle between a host-supplied loader and
 * a listener while reporting tracking events. setLoadAdCallBack registers the loader and clears
 * isAutoLoad. LoadAd asks that loader to load and stores the ad bean that later events report
 * through EvvitraGameUtil.reportTracking. The on... methods forward to the listener from
 * setExposureCallBack. onDestroy drops the callbacks and the instance, so the next init() starts
 * fresh.
 */
package evvitra.cn.game.game;

import android.app.Activity;
import android.view.View;

import evvitra.cn.game.game.inter.EvvitraAdSplashCallBack;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.splash.EvvitraGameSplashViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

public class EvvitraSplashManager {
    private static EvvitraSplashManager evvitraSplashManager = null;
    private static final String TAG = EvvitraSplashManager.class.getSimpleName();
    /**
     * True until a load callback is registered, and true again after onDestroy.
     */
    private boolean isAutoLoad = true;
    private EvvitraAdSplashCallBack evvitraAdSplashCallBack;
    /**
     * Set by LoadAd; events raised before any LoadAd on a new instance report with null.
     */
    private GameAdJavaBean gameAdJavaBean;
    private EvvitraGameSplashViewListener evvitraGameSplashViewListener;

    /**
     * EvvitraSplashManager实例化
     *
     * @return 返回VlionSplashManager的唯一实例
     */
    public synchronized static EvvitraSplashManager init() {
        if (evvitraSplashManager == null) {
            evvitraSplashManager = new EvvitraSplashManager();
        }
        return evvitraSplashManager;
    }

    /**
     * 初始化调用获取广告，开发者加载
     */
    public void LoadAd(Activity activity, String vmedia, GameAdJavaBean gameAdJavaBean) {
        // The loader runs before the bean is stored, so an event it raises synchronously reports
        // with the previously stored bean.
        if (evvitraAdSplashCallBack != null) {
            evvitraAdSplashCallBack.onloadAd(activity, vmedia);
        }
        this.gameAdJavaBean = gameAdJavaBean;
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, gameAdJavaBean);
    }

    /**
     * isAutoLoad
     *
     * @return isAutoLoad
     */
    public boolean isAutoLoad() {
        return isAutoLoad;
    }

    public void setLoadAdCallBack(EvvitraAdSplashCallBack evvitraAdSplashCallBack) {
        this.evvitraAdSplashCallBack = evvitraAdSplashCallBack;
        this.isAutoLoad = false;
    }


    public void onResume() {
        if (evvitraAdSplashCallBack != null) {
            evvitraAdSplashCallBack.onResume();
        }

    }

    public void onSplashClicked() {
        if (evvitraGameSplashViewListener != null) {
            // Every listener call here passes an empty string as the identifier.
            evvitraGameSplashViewListener.onSplashClicked("");
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.CLICK_AD, gameAdJavaBean);

    }

    public void onDestroy() {
        evvitraAdSplashCallBack = null;
        evvitraGameSplashViewListener = null;
        isAutoLoad = true;
        // A later init() builds a new manager with no callbacks; callers still holding this object
        // keep a detached one.
        evvitraSplashManager = null;
    }

    public void onSplashShowSuccess() {
        if (evvitraGameSplashViewListener != null) {
            evvitraGameSplashViewListener.onSplashShowSuccess("");
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.EXPOSURE_AD, gameAdJavaBean);
    }

    /**
     * Navigation and close only notify the listener and report no tracking event.
     */
    public void onSplashToActivity() {
        if (evvitraGameSplashViewListener != null) {
            evvitraGameSplashViewListener.onSplashToActivity("");
        }
    }

    public void onSplashClosed() {
        if (evvitraGameSplashViewListener != null) {
            evvitraGameSplashViewListener.onSplashClosed("");
        }
    }

    public void onSplashRequestFailed() {
        if (evvitraGameSplashViewListener != null) {
            // The listener receives code -1 with empty messages.
            evvitraGameSplashViewListener.onSplashRequestFailed("", -1, "");
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_FAIL, gameAdJavaBean);
    }

    public void onSplashRequestSuccess(View view) {
        if (evvitraGameSplashViewListener != null) {
            evvitraGameSplashViewListener.onSplashRequestSuccess("", view);
        }
        // One success reports three events in order: RESPONSE, RESPONSE_SUCCESS, SHOW_AD.
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE, gameAdJavaBean);
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.RESPONSE_SUCCESS, gameAdJavaBean);
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, gameAdJavaBean);
    }

    /**
     * 曝光监听
     *
     * @param evvitraGameSplashViewListener listener
     */
    public void setExposureCallBack(EvvitraGameSplashViewListener evvitraGameSplashViewListener) {
        this.evvitraGameSplashViewListener = evvitraGameSplashViewListener;
    }


}
