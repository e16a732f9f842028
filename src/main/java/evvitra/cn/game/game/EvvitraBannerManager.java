/*
 * Lets the host take over banner loading for game ads. Registering a load callback switches
 * auto-load off. LoadAd then hands the activity, container and media value to that callback, keeps
 * the GameAdJavaBean and reports a REQUEST tracking event. onDestroy clears the callback and
 * listener, restores auto-load and drops the singleton, so the next init creates a fresh instance.
 */
package evvitra.cn.game.game;

import android.app.Activity;
import android.view.ViewGroup;

import evvitra.cn.game.game.inter.EvvitraAdCallBack;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

/**
 * Process-wide holder for the banner ad loader callback, its listener and tracking reports for
 * the current GameAdJavaBean.
 */
public class EvvitraBannerManager {
    private static EvvitraBannerManager evvitraBannerManager = null;
    private boolean isAutoLoad = true;
    private EvvitraAdCallBack evvitraAdCallBack;
    private GameAdJavaBean gameAdJavaBean;
    private EvvitraBannerViewListener evvitraBannerViewListener;

    public synchronized static EvvitraBannerManager init() {
        if (evvitraBannerManager == null) {
            evvitraBannerManager = new EvvitraBannerManager();
        }
        return evvitraBannerManager;
    }

    /**
     * 初始化调用获取广告，开发者加载
     */
    public void LoadAd(Activity activity, ViewGroup container, String vmedia, GameAdJavaBean gameAdJavaBean) {
        // Without a registered callback nothing is loaded, yet the bean is still stored and the
        // request is still reported.
        if (evvitraAdCallBack != null) {
            evvitraAdCallBack.onloadAd(activity, container, vmedia);
        }
        this.gameAdJavaBean = gameAdJavaBean;
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, gameAdJavaBean);
    }

    public boolean isAutoLoad() {
        return isAutoLoad;
    }

    public void setLoadAdCallBack(EvvitraAdCallBack callBack) {
        this.evvitraAdCallBack = callBack;
        // Registering any callback, even null, turns auto-load off until onDestroy.
        this.isAutoLoad = false;
    }

    public void setExposureCallBack(EvvitraBannerViewListener evvitraBannerViewListener) {
        this.evvitraBannerViewListener = evvitraBannerViewListener;
    }

    public void onDestroy() {
        evvitraAdCallBack = null;
        evvitraBannerViewListener = null;
        isAutoLoad = true;
        // Callers still holding the old instance keep using it, but init now returns a new one.
        evvitraBannerManager = null;
    }
}
