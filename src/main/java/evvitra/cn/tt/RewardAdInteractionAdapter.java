/*
 * Receives the interaction events of one loaded ad and maps them onto the adapter's tracking and
 * the caller's listener, reading both through the load listener it was given. Show and bar-click
 * events also send impression and click tracking from the adapter's data bean. A play error goes
 * to the adapter's failover method, and a skip is ignored.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Forwards show, click, close, completion and reward events from the TT ad to the Evvitra listener,
 * tagged with the adapter's "T_" key.
 */
public class RewardAdInteractionAdapter implements TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * The only link to the adapter and the caller's listener; the bean and key are read each time
     * an event arrives.
     */
    public final RewardVideoLoadListener loadListener;

    public RewardAdInteractionAdapter(RewardVideoLoadListener callback) {
        loadListener = callback;
    }


    @Override
    public void onAdShow() {
        //激励视频广告打开
        if (EvvitraTtVideoViewUtils.getDataBean(loadListener.utils) != null) {
            // Impression tracking is sent before the caller hears of the show.
            EvvitraMultUtils.submitMulADBehavior(null, EvvitraTtVideoViewUtils.getDataBean(loadListener.utils).getImp_tracking());
        }

        if (loadListener.listener != null) {
            loadListener.listener.onRewardVideoPlayStart(EvvitraTtVideoViewUtils.getPlacementKey(loadListener.utils));
        }
    }

    @Override
    public void onAdVideoBarClick() {
        //激励视频广告点击
        if (EvvitraTtVideoViewUtils.getDataBean(loadListener.utils) != null) {
            EvvitraMultUtils.submitMulADBehavior(null, EvvitraTtVideoViewUtils.getDataBean(loadListener.utils).getClk_tracking());
        }
        if (loadListener.listener != null) {
            loadListener.listener.onRewardVideoClicked(EvvitraTtVideoViewUtils.getPlacementKey(loadListener.utils));
        }
    }

    @Override
    public void onAdClose() {
        //激励视频广告关闭
        if (loadListener.listener != null) {
            // Close leaves the ready flag alone; onShow has already cleared it.
            loadListener.listener.onRewardVideoClosed(EvvitraTtVideoViewUtils.getPlacementKey(loadListener.utils));
        }
    }

    @Override
    public void onVideoComplete() {
        if (loadListener.listener != null) {
            loadListener.listener.onRewardVideoFinish(EvvitraTtVideoViewUtils.getPlacementKey(loadListener.utils));
        }
    }

    /**
     * Play errors go to failover even when the caller's listener is null, unlike the other events.
     */
    @Override
    public void onVideoError() {
        //激励视频广告播放错误回调
        loadListener.utils.getPlayFailedToNextAD(EvvitraTtVideoViewUtils.getPlacementKey(loadListener.utils));
    }

    /**
     * The verify flag, amount and name are not passed on; onRewardVideoVerify fires even when
     * rewardVerify is false.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, final String rewardName) {
        //激励视频广告奖励的回调
        if (loadListener.listener != null) {
            loadListener.listener.onRewardVideoVerify(EvvitraTtVideoViewUtils.getPlacementKey(loadListener.utils));
        }
    }

    /**
     * A skip produces no callback and no tracking.
     */
    @Override
    public void onSkippedVideo() {
    }


}
