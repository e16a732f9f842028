/*
 * Adapts one reward video slot of the ad SDK to the EvvitraVideoBaseManager lifecycle. The
 * constructor initializes the SDK from the primary data's app id. initEvvitraMulVideoView reports
 * request tracking and starts a load whose result arrives in RewardAdListener. onShow then plays
 * the stored ad or falls back to the next source. The listener classes read and write this
 * object's state through the static accessors.
 */
package ad.reward;

import android.app.Activity;

import com.pelridex.sdk.WNAdConfig;
import com.pelridex.sdk.WNAdSdk;
import com.pelridex.sdk.WNAdSlot;
import com.pelridex.sdk.WNRewardVideoAd;

import java.util.List;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 类 用 处:WN激励视频适配类
 */

public class RewardVideoAdapter extends EvvitraVideoBaseManager {

    public Activity activity;
    public MulAdData.DataBean data;
    public MulAdData.DataBean dataBackup;
    public String appId;
    public String slotId;
    public String adKey;//回调与失败切换时使用的广告标识
    public WNRewardVideoAd rewardVideoAd;

    /**
     * With null primary data the SDK is not initialized, and appId and slotId stay null.
     */
    public RewardVideoAdapter(Activity activity, boolean test, MulAdData.DataBean data, MulAdData.DataBean dataBackup) {
        this.activity = activity;
        this.data = data;
        this.dataBackup = dataBackup;
        if (data != null) {
            appId = data.getAppid();
            slotId = data.getSlotid();
            WNAdSdk.initialize(new WNAdConfig.Builder()
                    .setAppId(appId)
                    .setDebug(true).setContext(activity).build());
        }
        // For slot id 123 the key is YLB_123. With null data it becomes YLB_null, since Java
        // concatenates null as that text.
        adKey = "YLB_" + slotId;
    }

    public static String getAdKey(RewardVideoAdapter adapter) {
        return adapter.adKey;
    }

    public static MulAdData.DataBean getPrimaryData(RewardVideoAdapter adapter) {
        return adapter.data;
    }

    public static MulAdData.DataBean getBackupData(RewardVideoAdapter adapter) {
        return adapter.dataBackup;
    }

    public static WNRewardVideoAd getRewardVideoAd(RewardVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    /**
     * Returns its argument, so a caller can store and use the ad in one expression.
     */
    public static WNRewardVideoAd setRewardVideoAd(RewardVideoAdapter adapter, WNRewardVideoAd rewardVideoAd) {
        adapter.rewardVideoAd = rewardVideoAd;
        return rewardVideoAd;
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Dropping the reference makes isReady false, so a later onShow falls back instead of playing.
     */
    @Override
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    @Override
    public void onShow() {
        if (isReady()) {
            rewardVideoAd.showRewardVideoAd(activity);
        } else {
            // Nothing has loaded yet, or onDestroy cleared it, so the base class moves on under
            // this key.
            getPlayFailedToNextAD(adKey);
        }
    }


    @Override
    public void initEvvitraMulVideoView(int timeout, int viewW_dp, final EvvitraRewardViewListener listener) {

        if (data != null) {
            List<String> reqTracking = data.getReq_tracking();
            List<String> reqTrackingBackup = null;
            if (dataBackup != null) {
                reqTrackingBackup = dataBackup.getReq_tracking();
            }
            EvvitraMultUtils.submitMulADBehavior(null, reqTracking, reqTrackingBackup);//请求上报
        }


        // The slot id comes from the constructor and is null when there was no primary data.
        WNAdSlot adSlot = new WNAdSlot.Builder()
                .setSlotId(slotId)
                .setOrientation(1)
                .build();
        // Each load gets its own RewardAdListener, bound to this adapter and the given listener.
        WNAdSdk.getAdManager().loadRewardVideoAd(adSlot, new RewardAdListener(this, listener));

    }
}
