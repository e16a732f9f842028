/*
 * Handles the outcome of one reward-video load for one adapter. onError passes the code and
 * message to the adapter's failover method. onRewardVideoAdLoad stores the ad and attaches new
 * interaction and download listeners bound to this object. onRewardVideoCached marks the adapter
 * ready, sends response tracking and tells the caller.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Load callback for one request. It holds the adapter and Evvitra listener, which the interaction
 * and download listeners reach through it.
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    /**
     * May be null; it is checked before each use here and in the interaction adapter.
     */
    public final EvvitraRewardViewListener listener;
    public final EvvitraTtVideoViewUtils utils;

    public RewardVideoLoadListener(EvvitraTtVideoViewUtils utils, EvvitraRewardViewListener callback) {
        this.utils = utils;
        listener = callback;
    }

    /**
     * Errors go to failover whether or not the caller's listener is null.
     */
    @Override
    public void onError(int code, String message) {
        //视频广告加载失败
        utils.getRequestFailedToNextAD(EvvitraTtVideoViewUtils.getPlacementKey(utils), code, message);
    }


    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored first so that the getter calls below return it when the listeners are
        // attached.
        EvvitraTtVideoViewUtils.setRewardVideoAd(utils, ad);
        EvvitraTtVideoViewUtils.getRewardVideoAd(utils).setRewardAdInteractionListener(new RewardAdInteractionAdapter(this));
        EvvitraTtVideoViewUtils.getRewardVideoAd(utils).setDownloadListener(new DownloadStatusListener(this));

    }

    /**
     * Readiness is set here, not on load, so onShow waits for caching; response tracking is sent
     * at the same point.
     */
    @Override
    public void onRewardVideoCached() {
        //视频广告ready
        EvvitraTtVideoViewUtils.setAdReady(utils, true);
        if (EvvitraTtVideoViewUtils.getDataBean(utils) != null) {
            EvvitraMultUtils.submitMulADBehavior(null, EvvitraTtVideoViewUtils.getDataBean(utils).getResp_tracking());
        }

        //视频缓存 ready
        if (listener != null) {
            listener.onRewardVideoCached(EvvitraTtVideoViewUtils.getPlacementKey(utils));
        }
    }

}
