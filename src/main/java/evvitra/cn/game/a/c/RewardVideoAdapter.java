/*
 * Loads and shows one rewarded video through the TTAdSdk and reports its events to a shared reward
 * listener. The constructor stores the activity and code id, and initEvvitraMulVideoView starts an
 * asynchronous load. The load callback keeps the ad and attaches interaction and download
 * listeners, which forward events tagged with unitId. The cached callback sets the ready flag, and
 * onShow plays only while that flag is set, then clears it. So each successful load allows one
 * show, and a show before caching reports a play failure.
 */
package evvitra.cn.game.a.c;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.ad.base.BaseRewardVideo;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class RewardVideoAdapter extends BaseRewardVideo {
    private final String tag = RewardVideoAdapter.class.getName();
    private TTAdNative adNative; // 广告请求实例
    /**
     * Set only by the cached callback, and cleared by each new load and each show.
     */
    private boolean ready = false; // 是否可以播放
    private TTRewardVideoAd rewardVideoAd; // 激励视频广告
    /**
     * 激励视频广告
     *
     * @param activity   activity 上下文
     * @param codeId     视频广告ID
     */
    public RewardVideoAdapter(Activity activity, String codeId) {
        this.activity = activity;
        this.sceneId = codeId;
        // 申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
        // unitId is the id that every callback, and getCodeId, reports to listeners.
        unitId = sceneId;
    }

    /**
     * Written only by the download listener: true on the first active progress, false on idle.
     */
    private boolean downloading;
    @Override
    public void initEvvitraMulVideoView(int window_width, int window_height, EvvitraRewardViewListener listener) {
        // If either size is non-positive, both are replaced: (0, 720) becomes 1080x1920, not
        // 1080x720.
        if (window_width <= 0 || window_height <= 0) {
            window_width = 1080;
            window_height = 1920;
        }
        // 复位播放标记
        ready = false;
        adNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 请求广告
        AdSlot adSlot = new AdSlot.Builder().setCodeId(sceneId).setSupportDeepLink(true)// 是否支持深度链接
                .setImageAcceptedSize(window_width, window_height)// 单位像素
                .setExpressViewAcceptedSize(6.0F, 6.0F)// 配置的宽高
                .setOrientation(2)
                .build();
        // The request is asynchronous, so this method returns before any callback and isReady may
        // still be false.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // 广告请求失败
            @Override
            public void onError(int code, String message) {
                // The code id reported here comes from getCodeId, so it matches the unitId used by
                // the other callbacks.
                notifyRequestFailed(getCodeId(RewardVideoAdapter.this), code, message);
            }
            // 广告加载完成
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Keeping the ad lets onShow play it later, but onShow also waits for the ready
                // flag from onRewardVideoCached.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Every forwarding callback checks the listener, because onDestroy sets it
                        // to null.
                        if (rewardListener != null) rewardListener.onRewardVideoPlayStart(unitId);
                    }
                    @Override
                    public void onAdVideoBarClick() {
                        if (rewardListener != null) rewardListener.onRewardVideoClicked(unitId);
                    }
                    @Override
                    public void onAdClose() {
                        if (rewardListener != null) rewardListener.onRewardVideoClosed(unitId);
                    }
                    @Override
                    public void onVideoComplete() {
                        if (rewardListener != null) rewardListener.onRewardVideoFinish(unitId);
                    }
                    @Override
                    public void onVideoError() {
                        notifyPlayFailed(unitId);
                    }
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The reward is forwarded only when the SDK verifies it; the amount and
                        // name are not passed on.
                        if (rewardVerify && rewardListener != null) rewardListener.onRewardVideoVerify(unitId);
                    }
                    @Override
                    public void onSkippedVideo() {

                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // 明确提示是没有在下载
                        AppUtil.log(tag, "onIdle");
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // 不在下载就修改为下载
                        if (!downloading) downloading = true;
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }
                });
            }
            // 视频缓存完成后可以播放
            @Override
            public void onRewardVideoCached() {
                // 标记可以播放了
                ready = true;
                // This callback is what lets onShow play the ad, and it tells the listener that
                // the video is playable.
                if (rewardListener != null) rewardListener.onRewardVideoCached(unitId);
            }
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onDestroy() {
        // 回收资源
        if (adNative != null) adNative = null;
        if (rewardListener != null) rewardListener = null;
        if (rewardVideoAd != null) rewardVideoAd = null;
    }

    @Override
    public void onShow() {
        // Both conditions are needed: the ad exists after the load callback but can play only
        // after caching.
        if (rewardVideoAd != null && ready) {
            // 展示广告, 播放后复位标记
            rewardVideoAd.showRewardVideoAd(activity);
            // A second onShow without a new load therefore goes to notifyPlayFailed.
            ready = false;
        } else {
            notifyPlayFailed(unitId);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * 获取广告位ID
     *
     * @return unitId
     */
    private static String getCodeId(RewardVideoAdapter assistantImplApi) {
        return assistantImplApi.unitId;
    }
}
