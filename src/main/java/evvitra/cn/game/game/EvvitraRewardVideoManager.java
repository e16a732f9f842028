/*
 * Keeps one shared holder for an optional host-supplied reward-video loader and its listener. When
 * a loader is set, LoadAd forwards to its onloadAd and showAd forwards to its onResume. Each of
 * these calls also reports a REQUEST or SHOW_AD tracking event for the GameAdJavaBean stored by
 * the latest LoadAd. onDestroy clears the callbacks and the shared instance.
 */
package evvitra.cn.game.game;

import android.app.Activity;

import evvitra.cn.game.game.inter.EvvitraAdSplashCallBack;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.utils.EvvitraGameUtil;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Process-wide holder for the reward-video loader callback, its listener and tracking reports for
 * the current GameAdJavaBean.
 */
public class EvvitraRewardVideoManager {
    private static EvvitraRewardVideoManager evvitraRewardVideoManager = null;
    /**
     * Stays true until a host sets a loader callback, and onDestroy sets it back to true.
     */
    private boolean isAutoLoad = true;
    private EvvitraAdSplashCallBack evvitraAdCallBack;
    private GameAdJavaBean gameAdJavaBean;
    private EvvitraRewardViewListener evvitraRewardViewListener;

    public synchronized static EvvitraRewardVideoManager init() {
        if (evvitraRewardVideoManager == null) {
            evvitraRewardVideoManager = new EvvitraRewardVideoManager();
        }
        return evvitraRewardVideoManager;
    }

    /**
     * 初始化调用获取广告，开发者加载
     */
    public void LoadAd(Activity activity, String vmedia, GameAdJavaBean gameAdJavaBean) {
        if (evvitraAdCallBack != null) {
            evvitraAdCallBack.onloadAd(activity, vmedia);
        }
        // Stored after the loader is told, so showAd reports against the bean from the most recent
        // LoadAd.
        this.gameAdJavaBean = gameAdJavaBean;
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.REQUEST, gameAdJavaBean);
    }

    /**
     * 开发者展示已加载的激励视频
     */
    public void showAd(Activity activity, String vmedia) {
        if (evvitraAdCallBack != null) {
            evvitraAdCallBack.onResume();
        }
        EvvitraGameUtil.reportTracking(EvvitraGameUtil.EvvitraGameSubmitType.SHOW_AD, gameAdJavaBean);
    }

    public boolean isAutoLoad() {
        return isAutoLoad;
    }

    public void setLoadAdCallBack(EvvitraAdSplashCallBack callBack) {
        this.evvitraAdCallBack = callBack;
        this.isAutoLoad = false;
    }

    public void setExposureCallBack(EvvitraRewardViewListener evvitraRewardViewListener) {
        this.evvitraRewardViewListener = evvitraRewardViewListener;
    }

    public void onDestroy() {
        evvitraAdCallBack = null;
        evvitraRewardViewListener = null;
        isAutoLoad = true;
        // Dropping the shared reference makes the next init build a new manager with isAutoLoad
        // true.
        evvitraRewardVideoManager = null;
    }
}
