/*
 * Turns the ad SDK's interaction events for a loaded reward video into caller callbacks and
 * tracking reports. It reaches the adapter's data and key, and the caller's listener, through the
 * RewardAdListener that created it. Clicks and impressions report the matching primary and backup
 * tracking lists. Close, reward verification and completion only notify the listener.
 */
package ad.reward;

import com.pelridex.sdk.WNRewardVideoAd;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;

/**
 * WNRewardVideoAd的InteractionListener回调类
 */
public class RewardInteractionListener implements WNRewardVideoAd.InteractionListener {
    public final RewardAdListener rewardAdListener;

    public RewardInteractionListener(RewardAdListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
    }

    @Override
    public void onAdClick() {
        // Click tracking is reported before the click callback. With no primary data nothing is
        // reported, even when backup data exists.
        if (RewardVideoAdapter.getPrimaryData(rewardAdListener.adapter) != null) {
            List<String> clickTracking = RewardVideoAdapter.getPrimaryData(rewardAdListener.adapter).getClk_tracking();
            List<String> clickTrackingBackup = null;
            if (RewardVideoAdapter.getBackupData(rewardAdListener.adapter) != null) {
                clickTrackingBackup = RewardVideoAdapter.getBackupData(rewardAdListener.adapter).getClk_tracking();
            }
            EvvitraMultUtils.submitMulADBehavior(null, clickTracking, clickTrackingBackup);//点击
        }
        if (rewardAdListener.listener != null) {
            rewardAdListener.listener.onRewardVideoClicked(RewardVideoAdapter.getAdKey(rewardAdListener.adapter));//点击回调
        }
    }

    @Override
    public void onAdClose() {
        if (rewardAdListener.listener != null) {
            rewardAdListener.listener.onRewardVideoClosed(RewardVideoAdapter.getAdKey(rewardAdListener.adapter));// 播放关闭
        }
    }

    @Override
    public void onAdShow() {
        // Here the play-start callback comes first and impression tracking second, the reverse of
        // the order in onAdClick.
        if (rewardAdListener.listener != null) {
            rewardAdListener.listener.onRewardVideoPlayStart(RewardVideoAdapter.getAdKey(rewardAdListener.adapter));// 开始播放
        }
        if (RewardVideoAdapter.getPrimaryData(rewardAdListener.adapter) != null) {
            List<String> impTracking = RewardVideoAdapter.getPrimaryData(rewardAdListener.adapter).getImp_tracking();
            List<String> impTrackingBackup = null;
            if (RewardVideoAdapter.getBackupData(rewardAdListener.adapter) != null) {
                impTrackingBackup = RewardVideoAdapter.getBackupData(rewardAdListener.adapter).getImp_tracking();
            }
            EvvitraMultUtils.submitMulADBehavior(null, impTracking, impTrackingBackup);//曝光
        }
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        if (rewardAdListener.listener != null) {
            rewardAdListener.listener.onRewardVideoVerify(RewardVideoAdapter.getAdKey(rewardAdListener.adapter));//验证
        }
    }

    @Override
    public void onVideoComplete() {
        if (rewardAdListener.listener != null) {
            rewardAdListener.listener.onRewardVideoFinish(RewardVideoAdapter.getAdKey(rewardAdListener.adapter));// 播放完成
        }
    }
}
