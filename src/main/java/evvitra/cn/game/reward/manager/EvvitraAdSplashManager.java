/*
 * Shared sink for splash ad events. Each request, show, click or close is written to the debug log
 * with the ad id and any numbers passed in. init creates the instance on first call, and onDestroy
 * drops the static reference so that the next init builds a new one.
 */
package evvitra.cn.game.reward.manager;

import evvitra.cn.base.utils.AppUtil;

/**
 * 宿主侧开屏广告事件钩子：游戏页把每个开屏广告事件报到这里（调试日志），onDestroy 释放实例。
 */
public class EvvitraAdSplashManager {
    private static final String TAG = EvvitraAdSplashManager.class.getSimpleName();
    /**
     * The instance holds no state, so any reference kept after onDestroy still logs.
     */
    private static EvvitraAdSplashManager evvitraAdSplashManager = null;

    public synchronized static EvvitraAdSplashManager init() {
        if (evvitraAdSplashManager == null) {
            evvitraAdSplashManager = new EvvitraAdSplashManager();
        }
        return evvitraAdSplashManager;
    }

    public void onDestroy() {
        evvitraAdSplashManager = null;
    }

    public void onSplashClicked(String adId) {
        AppUtil.log(TAG, "onSplashClicked:" + adId);
    }

    public void onSplashClosed(String adId) {
        AppUtil.log(TAG, "onSplashClosed:" + adId);
    }

    public void onSplashRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSplashRequestFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    /**
     * price and delivery pass straight into the log text without being checked.
     */
    public void onSplashRequestSuccess(String adId, int price, int delivery) {
        AppUtil.log(TAG, "onSplashRequestSuccess:" + adId + "," + price + "," + delivery);
    }

    public void onSplashShowFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSplashShowFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    public void onSplashShowSuccess(String adId) {
        AppUtil.log(TAG, "onSplashShowSuccess:" + adId);
    }
}
