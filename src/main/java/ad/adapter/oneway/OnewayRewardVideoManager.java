/*
 * Loads Oneway rewarded videos for the EvvitraVideoBaseManager flow and passes each SDK event to
 * an EvvitraRewardViewListener, along with tracking reports from primaryData and secondaryData.
 * The constructor configures the SDK and builds placementKey. initEvvitraMulVideoView then sends
 * the request report, creates rewardedAd and starts loading it. onShow plays the video only if
 * isReady reports a loaded ad; otherwise, including when initEvvitraMulVideoView was never called,
 * it hands over to the next source. onDestroy releases the ad.
 */
package ad.adapter.oneway;

import android.app.Activity;

import java.util.List;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class OnewayRewardVideoManager extends EvvitraVideoBaseManager {
    public Activity activity;
    public MulAdData.DataBean primaryData;   // oneway 数据
    public MulAdData.DataBean secondaryData;
    public String appId;
    public String slotId;
    public String placementKey;
    /**
     * Null until initEvvitraMulVideoView creates it, which is why isReady and onDestroy check it
     * first.
     */
    public OWRewardedAd rewardedAd;

    public OnewayRewardVideoManager(final Activity activity, boolean vlionrequest, final MulAdData.DataBean primaryData,
                                    final MulAdData.DataBean secondaryData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;

        if (primaryData != null) {
            appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            // The SDK is configured with the app id here, before initEvvitraMulVideoView creates any
            // ad object.
            OnewaySdk.configure(activity, appId);
        }

        // Same form as the view manager's key, for example "ONEWAY_123" for slot id 123.
        placementKey = "ONEWAY_" + slotId;
    }

    @Override
    public void initEvvitraMulVideoView(int count, int interval, final EvvitraRewardViewListener rewardViewListener) {
        if (EvvitraMultUtils.isVideoNotReady(primaryData, activity, placementKey + slotId, rewardViewListener)) {
            return;
        }

        // The request report goes out before the ad object exists, so it always comes before the
        // response report from onAdReady.
        if(primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    primaryData.getReq_tracking(),
                    secondaryData == null ? null : secondaryData.getReq_tracking());
        }

        OWRewardedAdListener rewardVideoAdListener = new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                if(primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getResp_tracking(),
                            secondaryData == null ? null : secondaryData.getResp_tracking());
                }

                // rewardedAd is assigned before loadAd starts the load, so it is set by the time
                // this callback runs after that load.
                if (rewardedAd != null && rewardViewListener != null) {
                    rewardViewListener.onRewardVideoCached(placementKey);
                }
            }

            @Override
            public void onAdClick(String s) {
                // 点击
                if(primaryData != null) {
                    // The click report has no touch monitor here, unlike the view manager, which
                    // passes its MonitorEvent.
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getClk_tracking(),
                            secondaryData == null ? null : secondaryData.getClk_tracking());
                }

                if (rewardViewListener != null)
                    rewardViewListener.onRewardVideoClicked(placementKey);
            }

            @Override
            public void onAdShow(String s) {
                // The listener hears of playback start before the impression report is sent.
                if (rewardViewListener != null)
                    rewardViewListener.onRewardVideoPlayStart(placementKey);

                if(primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getImp_tracking(),
                            secondaryData == null ? null : secondaryData.getImp_tracking());
                }
            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
                if (rewardViewListener != null)
                    rewardViewListener.onRewardVideoClosed(placementKey);
            }

            @Override
            public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {
                // Finish is reported on every finish; reward verification only when the video
                // was watched to completion.
                if (rewardViewListener != null) {
                    rewardViewListener.onRewardVideoFinish(placementKey);
                    if (onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
                        rewardViewListener.onRewardVideoVerify(placementKey);
                    }
                }
            }

            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                // Every SDK error hands over to the next source with code 16 and a fixed message;
                // the SDK's own error text is not passed on.
                getRequestFailedToNextAD(placementKey, 16, "\u8bf7\u6c42\u672a\u83b7\u53d6\u5230\u6570\u636e");
            }
        };
        //激励视频初始化
        rewardedAd = new OWRewardedAd(activity, slotId, rewardVideoAdListener);
        //加载视频素材
        rewardedAd.loadAd();

    }

    @Override
    public boolean isReady() {
        // Safe to call before initialization, since a null ad gives false without asking the SDK.
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void onDestroy() {
        if (rewardedAd != null) {
            // The ad is released only if one was created; the field itself keeps its reference.
            rewardedAd.destory();
        }
    }

    @Override
    public void onShow() {
        if (isReady()) {
            rewardedAd.show(activity);
        } else {
            // When no loaded ad is available, playback fails over to the next ad source instead of
            // showing anything.
            getPlayFailedToNextAD(placementKey);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
