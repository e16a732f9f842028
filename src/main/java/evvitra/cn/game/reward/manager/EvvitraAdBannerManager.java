/*
 * Shared sink for banner ad events that only writes each event and its details to the debug log
 * under this class name. init builds the instance on first use and keeps returning it until
 * onDestroy drops the reference. After that, the next init creates a new one.
 */
package evvitra.cn.game.reward.manager;

import evvitra.cn.base.utils.AppUtil;

/**
 * 宿主侧banner广告事件钩子：游戏页把每个banner广告事件报到这里（调试日志），onDestroy 释放实例。
 */
public class EvvitraAdBannerManager {
    private static final String TAG = EvvitraAdBannerManager.class.getSimpleName();
    /**
     * Held statically, but the methods keep no state, so an instance kept after onDestroy still
     * logs normally.
     */
    private static EvvitraAdBannerManager evvitraAdBannerManager = null;

    public synchronized static EvvitraAdBannerManager init() {
        if (evvitraAdBannerManager == null) {
            evvitraAdBannerManager = new EvvitraAdBannerManager();
        }
        return evvitraAdBannerManager;
    }

    public void onDestroy() {
        evvitraAdBannerManager = null;
    }

    public void onBannerClicked(String adId) {
        AppUtil.log(TAG, "onBannerClicked:" + adId);
    }

    public void onBannerClose(String adId) {
        AppUtil.log(TAG, "onBannerClose:" + adId);
    }

    public void onBannerRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onBannerRequestFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    /**
     * price and delivery are logged as given, with no unit or range checks.
     */
    public void onBannerRequestSuccess(String adId, int price, int delivery) {
        AppUtil.log(TAG, "onBannerRequestSuccess:" + adId + "," + price + "," + delivery);
    }

    public void onBannerShowFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onBannerShowFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    public void onBannerShowSuccess(String adId) {
        AppUtil.log(TAG, "onBannerShowSuccess:" + adId);
    }
}
