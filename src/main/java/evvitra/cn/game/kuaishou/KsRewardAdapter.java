/*
 * Loads and plays rewarded video ads through the Kuaishou KsAdSDK and forwards their events to
 * Evvitra reward listeners. The constructor initializes the SDK; initEvvitraMulVideoView then
 * loads an ad for the numeric scene id and keeps the first result in rewardVideoAd. isReady and
 * onShow both require that ad to be present and enabled, and onShow attaches the interaction
 * listener before playing. Load results go to the listener passed to the load call, while playback
 * events go to the base-class rewardListener.
 */
package evvitra.cn.game.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.ad.base.BaseRewardVideo;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class KsRewardAdapter extends BaseRewardVideo {
    private final String tag = KsRewardAdapter.class.getName();
    /**
     * Holds the most recently loaded ad; each successful load replaces it and onDestroy drops it.
     */
    private KsRewardVideoAd rewardVideoAd;

    /**
     * unitId is stored both as sceneId, which is parsed to load the ad, and as unitId, which tags
     * every callback.
     */
    public KsRewardAdapter(Activity activity, String unitId, String extraId) {
        this.activity = activity;
        this.sceneId = unitId;
        // Each construction initializes the SDK, with extraId as the app id and debug mode taken
        // from EvvitraBaseADManager.
        KsAdSDK.init(activity, new SdkConfig.Builder()
                .appId(extraId)
                .showNotification(true)
                .debug(EvvitraBaseADManager.isSDKDebug())
                .build());
        this.unitId = unitId;
    }

    @Override
    public void initEvvitraMulVideoView(final int type, final int acount, final EvvitraRewardViewListener evvitraRewardViewListener) {
        // sceneId must be a decimal long; any other text makes Long.parseLong throw
        // NumberFormatException before a load is requested.
        long parseLong = Long.parseLong(sceneId);
        KsScene scene = new KsScene.Builder(parseLong).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                notifyRequestFailed(unitId, i, s);
                AppUtil.log(tag, "onError" + i + s);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; an empty or null list is reported through
                    // notifyRequestFailed with code 16.
                    rewardVideoAd = list.get(0);
                    if (rewardVideoAd != null) {
                        if (evvitraRewardViewListener != null) {
                            evvitraRewardViewListener.onRewardVideoCached(unitId);
                        }
                    }
                    AppUtil.log(tag, "激励视频广告请求成功");
                } else {
                    notifyRequestFailed(unitId, 16, "请求未获取到数据");
                }

            }
        });
    }


    @Override
    public boolean isReady() {
        // True only after a load succeeded and the SDK still reports that ad as enabled.
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();

    }

    @Override
    public void onShow() {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            // The interaction listener is set anew on each show, just before playing, so it
            // reports to whatever rewardListener holds at that moment.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() { // 设置激励广告交互监听

                @Override
                public void onAdClicked() {
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoClicked(unitId);
                    }
                    AppUtil.log(tag, "激励视频广告点击");
                }

                @Override
                public void onPageDismiss() {
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoClosed(unitId);
                    }
                    AppUtil.log(tag, "onPageDismiss" + "激励视频广告关闭");
                }

                @Override
                public void onVideoPlayError(final int code, int extra) {
                    //广告 素材视频播放异常时触发，详情查看code
                    notifyPlayFailed(unitId);
                    AppUtil.log(tag, "onVideoPlayError" + "激励视频广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoFinish(unitId);
                    }
                    AppUtil.log(tag, "onVideoPlayEnd" + "激励视频广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoPlayStart(unitId);
                    }
                    AppUtil.log(tag, "onVideoPlayStart" + "激励视频广告播放开始");
                }

                @Override
                public void onRewardVerify() {
                    if (rewardListener != null) {
                        rewardListener.onRewardVideoVerify(unitId);
                    }
                    AppUtil.log(tag, "onRewardVerify" + "激励视频广告获取激励");
                }
            });
            rewardVideoAd.showRewardVideoAd(activity, null);
        } else {
            // With no usable ad, the show attempt ends as a play failure rather than starting a
            // load.
            notifyPlayFailed(unitId);
            AppUtil.log(tag, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }

    @Override
    public void onDestroy() {
        // Dropping both references means isReady returns false and onShow reports a play failure
        // until a new load succeeds.
        if (rewardListener != null) {
            rewardListener = null;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
