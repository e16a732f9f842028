/*
 * Loads and shows a rewarded video through KsAdSDK for one ad slot described by MulAdData entries,
 * forwards playback events to an EvvitraRewardViewListener, and reports tracking lists. The
 * constructor initialises the SDK. initEvvitraMulVideoView must run next: it stores the listener,
 * requests an ad and caches the first one returned in rewardAd, which isReady and onShow then
 * read. Request, response, impression and click tracking come from the primary entry, paired with
 * the secondary entry's lists when that entry exists. Failures are handed to the base class's
 * next-ad fallbacks.
 */
package evvitra.cn.ks;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 激励视频 广告逻辑类
 */

public class EvvitraKsVideoViewUtils extends EvvitraVideoBaseManager {
    private String slotId;
    private String appId;
    private Activity activity;
    private String logTag = EvvitraKsVideoViewUtils.class.getName();
    private MulAdData.DataBean primaryData;
    private MulAdData.DataBean secondaryData;
    private KsRewardVideoAd rewardAd;
    private EvvitraRewardViewListener rewardListener2;
    /**
     * Identifies this slot in every listener callback and fallback call; for example, slotId "123"
     * gives the key "K_123".
     */
    private String slotKey;

    public EvvitraKsVideoViewUtils(Activity activity, boolean activateFullVideo,
                                 MulAdData.DataBean primaryData, MulAdData.DataBean secondaryData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        if (primaryData != null) {

            appId = this.primaryData.getAppid();
            slotId = this.primaryData.getSlotid();
        }
        // If primaryData is null, slotId stays null and the key becomes "K_null".
        slotKey = "K_" + slotId;
        // The SDK is initialised only when an activity is given, using the appId taken from
        // primaryData.
        if (activity != null) {
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .debug(EvvitraBaseADManager.isSDKDebug())
                    .build());
        }
    }

    /**
     * The lifecycle hooks do nothing, so rewardAd and the stored listener stay held.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void initEvvitraMulVideoView(int screenSize, int type, EvvitraRewardViewListener rewardListener) {
        // The listener is saved before the readiness guard so that the show-time callbacks in
        // onShow can reach it, since onShow takes no listener of its own.
        rewardListener2 = rewardListener;
        /** 方面全局判断处理 */
        if (EvvitraMultUtils.isVideoNotReady(primaryData, activity, slotKey, rewardListener)) {
            // When the guard reports the slot as not ready, no request and no tracking is sent.
            return;
        }
        AppUtil.log(logTag, "initEvvitraMulVideoView" + slotKey);


        if (primaryData != null) {
            List<String> repMr2 = primaryData.getReq_tracking();
            // The first argument is null, and the primary request tracking is sent with the
            // secondary list, or with null when there is no secondary entry.
            EvvitraMultUtils.submitMulADBehavior(null, repMr2, secondaryData == null ? null : secondaryData.getReq_tracking());

        }
        // slotId must be a decimal integer string; Long.parseLong throws NumberFormatException for
        // null or non-numeric values before any load starts.
        long posId = Long.parseLong(slotId);
        //第一步 创建一个KsScene 类
        KsScene scene = new KsScene.Builder(posId).build();
        //第二步 创建一个KsLoadManager类
        KsLoadManager manager = KsAdSDK.getLoadManager();
        //第三步通过KsLoadManager 类加载激励视频流
        //该方法的参数：1. scene（KsScene）：广告请求数据对象 2. listener：请求广告的回调
        manager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {//KsLoadManager.RewardVideoAdListener：视频广告回调
            @Override
            public void onError(int i, String errorMsg) {
                // A load failure passes the SDK error code and message to the base class fallback
                // for this slotKey.
                getRequestFailedToNextAD(slotKey, i, errorMsg);
                AppUtil.log(logTag, "onError" + i + errorMsg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // A null or empty list counts as a failed request and is reported with the fixed
                // code 16.
                if (list == null || list.size() <= 0) {
                    getRequestFailedToNextAD(slotKey, 16, "请求未获取到数据");
                    return;
                }
                // Only the first ad is kept, and each new load replaces the previous one.
                rewardAd = list.get(0);
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(), secondaryData == null ? null : secondaryData.getResp_tracking());
                }
                if (rewardListener != null) {
                    rewardListener.onRewardVideoCached(slotKey);
                }
            }
        });

    }

    @Override
    public boolean isReady() {
        // True only when an ad has loaded and the SDK still reports it as enabled.
        if (rewardAd != null && rewardAd.isAdEnable()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onShow() {
        if (rewardAd != null && rewardAd.isAdEnable()) {
            // The interaction listener is attached just before showing; each event is logged,
            // tracked where relevant, and forwarded with slotKey to the listener stored during
            // init.
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppUtil.log(logTag, "激励视频广告点击");
                    if (primaryData != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, primaryData.getClk_tracking(), secondaryData == null ? null : secondaryData.getClk_tracking());
                    }
                    if (rewardListener2 != null) {
                        rewardListener2.onRewardVideoClicked(slotKey);
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppUtil.log(logTag, "onPageDismiss激励视频广告关闭");

                    if (rewardListener2 != null) {
                        rewardListener2.onRewardVideoClosed(slotKey);
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // A playback error triggers the play-failed fallback without calling the
                    // listener directly.
                    getPlayFailedToNextAD(slotKey);
                    AppUtil.log(logTag, "onVideoPlayError激励视频广告播放出错");

                }

                @Override
                public void onVideoPlayEnd() {
                    AppUtil.log(logTag, "onVideoPlayEnd激励视频广告播放完成");

                    if (rewardListener2 != null) {
                        rewardListener2.onRewardVideoFinish(slotKey);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AppUtil.log(logTag, "onVideoPlayStart激励视频广告播放开始");
                    if (primaryData != null) {
                        // Impression tracking is sent when playback starts, not when onShow is
                        // called.
                        EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(), secondaryData == null ? null : secondaryData.getImp_tracking());
                    }
                    if (rewardListener2 != null) {
                        rewardListener2.onRewardVideoPlayStart(slotKey);
                    }
                }

                @Override
                public void onRewardVerify() {
                    AppUtil.log(logTag, "onRewardVerify激励视频广告获取激励");

                    if (rewardListener2 != null) {
                        rewardListener2.onRewardVideoVerify(slotKey);
                    }
                }
            });
            rewardAd.showRewardVideoAd(activity, null);
        } else {
            // With no enabled ad, onShow reports a play failure immediately rather than waiting
            // for a load.
            getPlayFailedToNextAD(slotKey);
            AppUtil.log(logTag, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }
}
