/*
 * Shared sink for spot ad events. Each request, show, click or close is written to the debug log
 * with the ad id and any details. init makes the instance lazily, and onDestroy clears it so that
 * a later init returns a new object.
 */
package evvitra.cn.game.reward.manager;

import evvitra.cn.base.utils.AppUtil;

/**
 * 宿主侧插屏广告事件钩子：游戏页把每个插屏广告事件报到这里（调试日志），onDestroy 释放实例。
 */
public class EvvitraAdSpotManager {
    private static final String TAG = EvvitraAdSpotManager.class.getSimpleName();
    /**
     * No per-instance state exists, so a reference held after onDestroy keeps logging.
     */
    private static EvvitraAdSpotManager evvitraAdSpotManager = null;

    public synchronized static EvvitraAdSpotManager init() {
        if (evvitraAdSpotManager == null) {
            evvitraAdSpotManager = new EvvitraAdSpotManager();
        }
        return evvitraAdSpotManager;
    }

    public void onDestroy() {
        evvitraAdSpotManager = null;
    }

    public void onSpotClicked(String adId) {
        AppUtil.log(TAG, "onSpotClicked:" + adId);
    }

    public void onSpotClosed(String adId) {
        AppUtil.log(TAG, "onSpotClosed:" + adId);
    }

    public void onSpotRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSpotRequestFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    /**
     * adType is logged last, after price and delivery, and only on success.
     */
    public void onSpotRequestSuccess(String adId, int price, int delivery, int adType) {
        AppUtil.log(TAG, "onSpotRequestSuccess:" + adId + "," + price + "," + delivery + "," + adType);
    }

    public void onSpotShowFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onSpotShowFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    public void onSpotShowSuccess(String adId) {
        AppUtil.log(TAG, "onSpotShowSuccess:" + adId);
    }
}
