/*
 * Base for reward video ads. loadRewardVideo keeps the listener, checks the activity and then
 * calls initEvvitraMulVideoView, and the notify methods report request or play failures to the
 * kept listener.
 */
package evvitra.cn.game.ad.base;

import android.app.Activity;

import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.video.EvvitraVideoBaseUtils;

/**
 * 激励视频基类
 */

public abstract class BaseRewardVideo implements EvvitraVideoBaseUtils {
    public Activity activity;
    public String unitId;
    public EvvitraRewardViewListener rewardListener;

    public String sceneId;

    public void loadRewardVideo(EvvitraRewardViewListener rewardVideoListener, int width, int height) {
        // The listener is stored before the check, so the notify methods can still reach it when
        // loading stops early.
        this.rewardListener = rewardVideoListener;
        if (AdShowChecker.checkRewardShow(activity, unitId, rewardVideoListener)) return;
        initEvvitraMulVideoView(width, height, rewardVideoListener);
    }

    public void notifyRequestFailed(String codeId, int mEvvitraState, String vErrorMsg) {
        // A null message is sent as an empty string.
        if (rewardListener != null)
            rewardListener.onRewardVideoRequestFailed(codeId, mEvvitraState, vErrorMsg != null ? vErrorMsg : "");
    }

    public void notifyPlayFailed(String codeId) {
        if (rewardListener != null)
            rewardListener.onRewardVideoPlayFailed(codeId, 9, "\u89c6\u9891\u7c7b\u5e7f\u544a\u64ad\u653e\u5f02\u5e38");
    }
}
