/*
 * Adapts the bytedance open ad SDK's reward video to EvvitraVideoBaseManager.
 * initEvvitraMulVideoView builds an AdSlot and starts a load whose results go to a
 * RewardVideoLoadListener. That listener and its helpers write back into this object through the
 * static accessors, storing the loaded ad and setting the ready and download flags. onShow plays
 * only after the cached callback has marked the ad ready, then clears the flag, so a second onShow
 * without a new cache goes to failover.
 */
package evvitra.cn.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraTtVideoViewUtils extends EvvitraVideoBaseManager {
    private final String tag = EvvitraTtVideoViewUtils.class.getName();
    private Activity activity;
    private String slotId;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Written by DownloadStatusListener and read through isDownloading.
     */
    private boolean isDownload;
    private MulAdData.DataBean dataBean;
    /**
     * Set by the cached callback; cleared when a load starts and when the ad is shown.
     */
    private boolean ttVideoReady = false;
    private String placementKey;

    public EvvitraTtVideoViewUtils(Activity activity, MulAdData.DataBean mDataBean) {
        this.activity = activity;
        this.dataBean = mDataBean;
        if (dataBean != null) {
            this.slotId = dataBean.getSlotid();
            // The permission request is made only when a bean is given.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity.getApplication());
        }

        // e.g. slot "123" gives "T_123"; without a bean it is "T_null".
        this.placementKey = "T_" + slotId;
    }

    /**
     * These static accessors let the listener classes in this package reach the private fields;
     * each setter returns the value it wrote.
     */
    public static TTRewardVideoAd setRewardVideoAd(EvvitraTtVideoViewUtils utils, TTRewardVideoAd ad) {
        utils.mttRewardVideoAd = ad;
        return ad;
    }

    public static MulAdData.DataBean getDataBean(EvvitraTtVideoViewUtils utils) {
        return utils.dataBean;
    }

    public static TTRewardVideoAd getRewardVideoAd(EvvitraTtVideoViewUtils utils) {
        return utils.mttRewardVideoAd;
    }

    public static boolean isDownloading(EvvitraTtVideoViewUtils utils) {
        return utils.isDownload;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener mListener) {
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, placementKey + slotId, mListener)) {
            return;
        }

        // If either dimension is non-positive, both are replaced, so 0 by 1920 becomes 1080 by
        // 1920.
        if (width <= 0 || height <= 0) {
            width = 1080;
            height = 1920;
        }
        // Cleared before the new load, so onShow during loading goes to failover instead of
        // playing the previous ad.
        ttVideoReady = false;

        TTAdNative mTTAdNative = null;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative = ttAdManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(66, 66)
                .setOrientation(2)
                .build();


        if (dataBean != null) {
            // Only the primary bean's request tracking is sent; this adapter has no secondary
            // bean.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }

        // Each request gets a new load listener carrying this adapter and the caller's listener.
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, mListener));

    }

    @Override
    public boolean isReady() {

        return ttVideoReady;
    }


    @Override
    public void onShow() {
        // Both are needed: the ad is stored when it loads, but readiness comes only from the later
        // cached callback.
        if (mttRewardVideoAd != null && ttVideoReady) {
            mttRewardVideoAd.showRewardVideoAd(activity);
            ttVideoReady =false;
        }else {
            // Showing before the ad is ready counts as a play failure.
            getPlayFailedToNextAD(placementKey);
        }
    }

    public static String getPlacementKey(EvvitraTtVideoViewUtils utils) {
        return utils.placementKey;
    }

    public static boolean setDownloading(EvvitraTtVideoViewUtils utils, boolean downloading) {
        utils.isDownload = downloading;
        return downloading;
    }

    public static boolean setAdReady(EvvitraTtVideoViewUtils utils, boolean ready) {
        utils.ttVideoReady = ready;
        return ready;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Only the ad reference is dropped and the flags are unchanged; onShow then goes to
        // failover because the ad is null.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
    }
}
