/*
 * Adapts the Sigmob rewarded-video SDK to the EvvitraVideoBaseManager contract. The constructor
 * starts the shared WindAds instance with the primary bean's app id and key.
 * initEvvitraMulVideoView attaches a listener to the shared rewarded-video instance, sends request
 * tracking and loads the slot. isReady and onShow depend on the rewardedVideoAd and adRequest
 * fields that this load sets, so the load must come first. SDK events reach the caller's listener
 * under the "S_" key, and load and play errors go to the base class's failover methods.
 */
package evvitra.cn.sig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraSigVideoViewUtils extends EvvitraVideoBaseManager {
    private static final String TAG = EvvitraSigVideoViewUtils.class.getName();
    /**
     * Built in initEvvitraMulVideoView and reused by onShow; while it is null, onShow does
     * nothing.
     */
    private WindAdRequest adRequest;
    private WindRewardedVideoAd rewardedVideoAd;
    private Activity activity;
    private MulAdData.DataBean dataBean;
    /**
     * Fallback bean; only its request tracking is used, and it is sent alongside the primary
     * bean's.
     */
    private MulAdData.DataBean secondaryDataBean;
    private String slotId;
    private String placementKey;

    @SuppressLint("MissingPermission")
    public EvvitraSigVideoViewUtils(final Activity activity, boolean isTest, MulAdData.DataBean mDataBean, MulAdData.DataBean mSecondaryDataBean) {
            this.activity = activity;
            this.dataBean = mDataBean;
            this.secondaryDataBean = mSecondaryDataBean;
        // The SDK is not started when the activity or bean is missing, or when the app id or key
        // is empty; without a bean, slotId stays null.
        if (activity != null && dataBean != null) {
            String mappId = dataBean.getAppid();
            slotId = dataBean.getSlotid();
            String mediaKey = dataBean.getAppkey();
            if (!TextUtils.isEmpty(mappId) && !TextUtils.isEmpty(mediaKey)) {
                WindAds mWindAds = WindAds.sharedAds();
                mWindAds.setDebugEnable(EvvitraBaseADManager.isSDKDebug());
                WindAdOptions mWindAdOptions = new WindAdOptions(mappId, mediaKey);
                mWindAds.startWithOptions(activity.getApplication(), mWindAdOptions);
            }
        }
        // Key passed to every caller callback, e.g. slot id "123" gives "S_123"; without a bean it
        // reads "S_null".
        this.placementKey = "S_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener EvvitraVideoListener) {
        // Stops before touching the SDK when EvvitraMultUtils reports the video as not ready for
        // this bean and activity; the listener is handed to that check as well.
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, placementKey + slotId, EvvitraVideoListener)) {
            return;
        }

        // The listener is set on the shared instance on each load, so events are tied to this
        // call's listener.
        rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                if (dataBean != null) {
                    // Impression tracking fires when playback starts; load success itself reports
                    // nothing.
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking());
                }

                if (EvvitraVideoListener != null) {
                    EvvitraVideoListener.onRewardVideoPlayStart(placementKey);
                }
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
                if (EvvitraVideoListener != null) {
                    EvvitraVideoListener.onRewardVideoFinish(placementKey);
                }
            }


            @Override
            public void onVideoAdLoadError(WindAdError error, String placementId) {
                // Errors reach the base class only when a listener was given; a null error still
                // triggers failover, with code 0 and no message.
                if (EvvitraVideoListener != null) {
                    if (error != null) {
                        getRequestFailedToNextAD(placementKey, error.getErrorCode(), error.getMessage());
                    } else {
                        getRequestFailedToNextAD(placementKey, 0, null);
                    }
                }
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementId) {
                if (EvvitraVideoListener != null) {
                    // Play errors carry no code here; only the key is passed to failover.
                    getPlayFailedToNextAD(placementKey);
                }
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getClk_tracking());
                }
                if (EvvitraVideoListener != null) {
                    EvvitraVideoListener.onRewardVideoClicked(placementKey);
                }
            }

            @Override
            public void onVideoAdClosed(String placementId) {
                if (EvvitraVideoListener != null) {
                    EvvitraVideoListener.onRewardVideoClosed(placementKey);
                }
                // Detaches the listener after close, so later events on the shared instance no
                // longer reach this adapter.
                onDestroy();

            }

            @Override
            public void onVideoAdReward(String placementId) {
                if (EvvitraVideoListener != null) {
                    EvvitraVideoListener.onRewardVideoVerify(placementKey);
                }

            }
        });

        adRequest = new WindRewardAdRequest(slotId, null, null);
        if (dataBean != null) {
            // Request tracking for both beans is sent before the load starts; a missing secondary
            // bean contributes null.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), secondaryDataBean == null ? null : secondaryDataBean.getReq_tracking());
        }
        rewardedVideoAd.loadAd(adRequest);
    }

    @Override
    public boolean isReady() {
        if (rewardedVideoAd != null) {
            // Readiness is asked of the shared ad per slot id. It is false until
            // initEvvitraMulVideoView has run.
            return rewardedVideoAd.isReady(slotId);
        }
        return false;
    }


    @Override
    public void onShow() {

        try {
        // isReady also covers rewardedVideoAd being non-null, so show is reached only after a
        // completed load on this slot.
        if (isReady() && adRequest != null && activity != null) {
            rewardedVideoAd.show(activity, adRequest);
        }
        } catch (IllegalArgumentException e) {
            getPlayFailedToNextAD(placementKey);

        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Only the listener is removed; the ad and request fields stay set.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.setWindRewardedVideoAdListener(null);
        }
    }
}
