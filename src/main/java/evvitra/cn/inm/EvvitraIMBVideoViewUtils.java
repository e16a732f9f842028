/*
 * Wraps an InMobi interstitial as a rewarded video for the shared video manager. The constructor
 * initializes the SDK with the bean's app id and builds adKey. initEvvitraMulVideoView checks
 * readiness, creates the interstitial with a listener, submits the request and starts loading.
 * From then on the listener drives the flow: a successful load reports the ad as cached, shows it
 * through onShow and reports play start, while a failed load clears the ad and calls
 * getPlayFailedToNextAD. The interstitialAd field is the only ad state, and
 * initEvvitraMulVideoView, onShow, isReady and onDestroy all share it.
 */
package evvitra.cn.inm;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraCustomParseAdData;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.EvvitraAdError;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraIMBVideoViewUtils extends EvvitraVideoBaseManager {
    private String logTag = EvvitraIMBVideoViewUtils.class.getName();
    /**
     * Every listener callback and getPlayFailedToNextAD call uses this key. It is "IMB_" followed
     * by the slot id, so slot "123" gives "IMB_123".
     */
    private String adKey;
    private Activity activity;
    private MulAdData.DataBean dataBean;
    private String slotId;
    /**
     * Stays null until initEvvitraMulVideoView runs, and is set back to null on load failure or
     * onDestroy. Both onShow and isReady treat null as having no ad.
     */
    public InMobiInterstitial interstitialAd;

    @SuppressLint("MissingPermission")
    public EvvitraIMBVideoViewUtils(Activity mActivity, MulAdData.DataBean dataBean) {
        this.activity = mActivity;
        this.dataBean = dataBean;
        // With a null bean the SDK is not initialized and slotId stays null, so string
        // concatenation makes adKey "IMB_null".
        if (this.dataBean != null) {
            String app_id = this.dataBean.getAppid();
            this.slotId = this.dataBean.getSlotid();
            InMobiSdk.init(this.activity, app_id);
        }
        this.adKey = "IMB_" + this.slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener evvitraRewardViewListener) {
        // Returns early when the helper reports the video is not ready. The key passed here is
        // adKey with the slot id appended again, for example "IMB_123123", while the callbacks
        // below use plain adKey.
        if (EvvitraMultUtils.isVideoNotReady(this.dataBean, this.activity, this.adKey + this.slotId, evvitraRewardViewListener))
            return;
        //Load the interstitial ad
        interstitialAd = new InMobiInterstitial(activity, Long.parseLong(slotId), new InterstitialAdEventListener() {
            // A successful load shows the ad at once instead of waiting for a separate show call,
            // so onRewardVideoCached and onRewardVideoPlayStart both fire inside this callback,
            // one on each side of onShow.
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdLoadSucceeded(inMobiInterstitial);
                AppUtil.log(logTag, "onAdLoadSucceeded");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdReady(), dataBean.getReq_tracking());
                }
                //Show the ad.
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoCached(adKey);
                }
                // If onDestroy cleared interstitialAd before the load finished, onShow calls
                // getPlayFailedToNextAD instead of showing.
                onShow();
                if (evvitraRewardViewListener != null) {
                    // Play start is reported right after show() is called, before the SDK confirms
                    // the display.
                    evvitraRewardViewListener.onRewardVideoPlayStart(adKey);

                }
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                AppUtil.log(logTag, "onAdLoadFailed");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3007, inMobiAdRequestStatus.getMessage()), dataBean.getReq_tracking());
                }
                // Clearing the field makes isReady return false and makes any later onShow fall
                // through to getPlayFailedToNextAD.
                if (interstitialAd != null) {
                    interstitialAd = null;
                }
                //The interstitial ad request failed.
                getPlayFailedToNextAD(adKey);
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdFetchSuccessful(inMobiInterstitial, adMetaInfo);
                AppUtil.log(logTag, "onAdFetchSuccessful");
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdImpression(inMobiInterstitial);
                AppUtil.log(logTag, "onAdImpression");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getView_tracking());
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                super.onAdClicked(inMobiInterstitial, map);
                AppUtil.log(logTag, "onAdClicked");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getClick_tracking());
                }
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoClicked(adKey);
                }
            }

            @Override
            public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdWillDisplay(inMobiInterstitial);
                AppUtil.log(logTag, "onAdWillDisplay");
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
                AppUtil.log(logTag, "onAdDisplayed");
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayFailed(inMobiInterstitial);
                AppUtil.log(logTag, "onAdDisplayFailed");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3003, EvvitraAdError.CODE_ERROR_3003_MSG), dataBean.getReq_tracking());
                }
                if (evvitraRewardViewListener != null) {
                    // A display failure reports play failed with CODE_ERROR_3003 parsed as an int,
                    // then reports closed, which ends the session for the caller.
                    evvitraRewardViewListener.onRewardVideoPlayFailed(adKey, Integer.parseInt(EvvitraAdError.CODE_ERROR_3003), EvvitraAdError.CODE_ERROR_3003_MSG);
                    evvitraRewardViewListener.onRewardVideoClosed(adKey);
                }
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDismissed(inMobiInterstitial);
                AppUtil.log(logTag, "onAdDismissed");
                if (evvitraRewardViewListener != null) {
                    // After a display failure the caller has already had onRewardVideoClosed from
                    // onAdDisplayFailed.
                    evvitraRewardViewListener.onRewardVideoClosed(adKey);
                }
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> map) {
                super.onRewardsUnlocked(inMobiInterstitial, map);
                AppUtil.log(logTag, "onRewardsUnlocked");
                if (evvitraRewardViewListener != null) {
                    // Unlocking the reward is reported to the caller as the reward.
                    evvitraRewardViewListener.onRewardVideoVerify(adKey);
                }
            }
        });
        if (dataBean != null) {
            // Submits the request tracking URLs with a null behavior before loading. The ready,
            // failure, view and click events are submitted later from the listener.
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        interstitialAd.load();
    }

    @Override
    public boolean isReady() {
        // Reports true only when an interstitial exists and the SDK says it is ready.
        if (interstitialAd != null) {
            AppUtil.log(logTag, "isReady: " + interstitialAd.isReady());
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Only drops the reference and makes no SDK call on the interstitial.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onShow() {
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            getPlayFailedToNextAD(adKey);
        }
    }
}
