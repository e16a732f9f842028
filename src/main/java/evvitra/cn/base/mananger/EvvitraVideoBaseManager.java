/*
 * Base for rewarded video managers: initVideoBaseManager records the listener and multi manager,
 * then calls initEvvitraMulVideoView. Request and play failures either move on through getNextAD
 * or, on the last request, are reported to the reward listener.
 */
package evvitra.cn.base.mananger;

import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.inter.video.EvvitraVideoBaseUtils;

/**
 * 视频
 */

public abstract class EvvitraVideoBaseManager implements EvvitraVideoBaseUtils {
    //播放失败
    private static final int ERROR_DATA = 9;

    private EvvitraRewardViewListener rewardListener;

    private EvvitraMultiManager multiManager;

    /**
     * The listener is stored before init, so failures raised during initEvvitraMulVideoView can
     * reach it.
     */
    public void initVideoBaseManager(EvvitraMultiManager manager, int slotWidth, int slotHeight, EvvitraRewardViewListener listener) {
        rewardListener = listener;
        multiManager = manager;

        initEvvitraMulVideoView(slotWidth, slotHeight, listener);
    }

    /**
     * 聚合回调处理
     */
    public void getRequestFailedToNextAD(String adt, int code, String msg) {
        // A null msg becomes an empty string before it reaches the listener.
        if (multiManager != null && multiManager.isLastRequest()) {
            if (rewardListener != null) {
                rewardListener.onRewardVideoRequestFailed(adt, code, msg == null ? "" : msg);
            }
        } else {
            getNextAD();
        }

    }

    public void getPlayFailedToNextAD(String adt) {
        if (multiManager != null && multiManager.isLastRequest()) {
            if (rewardListener != null) {
                // Play failures carry no code of their own, so the fixed ERROR_DATA code and a
                // fixed message are sent.
                rewardListener.onRewardVideoPlayFailed(adt, ERROR_DATA, "视频类广告播放异常");
            }
        } else {
            getNextAD();
        }

    }

    public void getNextAD() {
        // With no manager recorded, this does nothing and the failure is dropped.
        if (multiManager != null) {
            multiManager.getAdData();
        }
    }


}
