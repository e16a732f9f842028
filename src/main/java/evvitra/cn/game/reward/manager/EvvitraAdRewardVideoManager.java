/*
 * Shared sink for reward-video ad events, from load through play, verify and close; each event is
 * only written to the debug log with its ad id and any error details. init creates the instance
 * lazily, and onDestroy drops it so that a later init starts over.
 */
package evvitra.cn.game.reward.manager;

import evvitra.cn.base.utils.AppUtil;

/**
 * 宿主侧激励视频广告事件钩子：游戏页把每个激励视频广告事件报到这里（调试日志），onDestroy 释放实例。
 */
public class EvvitraAdRewardVideoManager {
    private static final String TAG = EvvitraAdRewardVideoManager.class.getSimpleName();
    /**
     * Static reference only; since no method reads instance fields, an instance held after
     * onDestroy keeps working.
     */
    private static EvvitraAdRewardVideoManager evvitraAdRewardVideoManager = null;

    public synchronized static EvvitraAdRewardVideoManager init() {
        if (evvitraAdRewardVideoManager == null) {
            evvitraAdRewardVideoManager = new EvvitraAdRewardVideoManager();
        }
        return evvitraAdRewardVideoManager;
    }

    public void onDestroy() {
        evvitraAdRewardVideoManager = null;
    }

    public void onRewardVideoLoadVideo(String adId) {
        AppUtil.log(TAG, "onRewardVideoLoadVideo:" + adId);
    }

    public void onRewardVideoClicked(String adId) {
        AppUtil.log(TAG, "onRewardVideoClicked:" + adId);
    }

    public void onRewardVideoClosed(String adId) {
        AppUtil.log(TAG, "onRewardVideoClosed:" + adId);
    }

    public void onRewardVideoFinish(String adId) {
        AppUtil.log(TAG, "onRewardVideoFinish:" + adId);
    }

    public void onRewardVideoPlayFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onRewardVideoPlayFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    public void onRewardVideoPlayStart(String adId) {
        AppUtil.log(TAG, "onRewardVideoPlayStart:" + adId);
    }

    public void onRewardVideoRequestFailed(String adId, int errorCode, String errorMsg) {
        AppUtil.log(TAG, "onRewardVideoRequestFailed:" + adId + "," + errorCode + "," + errorMsg);
    }

    /**
     * Like every event here, verify is only logged, and this class grants nothing.
     */
    public void onRewardVideoVerify(String adId) {
        AppUtil.log(TAG, "onRewardVideoVerify:" + adId);
    }
}
