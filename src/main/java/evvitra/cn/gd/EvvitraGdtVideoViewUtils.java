/*
 * Loads and shows one rewarded video through the GDT SDK and forwards its events to an
 * EvvitraRewardViewListener, each tagged with flagAd. The constructor registers the app id with
 * GDTADManager. initEvvitraMulVideoView builds a RewardVideoAD, sends request tracking and starts
 * the load. The SDK callbacks then send response, impression and click tracking and forward the
 * cached, start, reward, click, finish and close events. onShow plays the ad only while isReady
 * holds and otherwise hands off to the next ad, and a load error also hands off.
 */
package evvitra.cn.gd;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 广点通视频
 */
public class EvvitraGdtVideoViewUtils extends EvvitraVideoBaseManager {
    private final String tag = EvvitraGdtVideoViewUtils.class.getName();

    /**
     * Set by initEvvitraMulVideoView and cleared by onDestroy; while it is null, isReady is false
     * and onShow goes to the next ad.
     */
    public RewardVideoAD rewardVideoAD;
    private String appId;
    private String slotId;
    /**
     * Supplies the ids and the tracking lists; dataBeanMobi's lists are sent alongside when it is
     * present.
     */
    private MulAdData.DataBean dataBean;
    private MulAdData.DataBean dataBeanMobi;
    /**
     * Tag passed with every listener call, "G_" plus the slot id; with a null dataBean Java string
     * concatenation makes it "G_null".
     */
    private String flagAd = "";
    private Activity activity;

    public EvvitraGdtVideoViewUtils(Activity activity, boolean isLongArticle, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.dataBeanMobi = dataBeanMobi;
        // Without a dataBean no ids are read and the SDK is not initialised here.
        if (dataBean != null) {
            appId = dataBean.getAppid();
            slotId = dataBean.getSlotid();
            //注册appid
            GDTADManager.getInstance().initWith(activity, appId);

        }
        flagAd = "G_" + slotId;
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }


    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener evvitraRewardViewListener) {
        // Returns before any SDK object is created when the shared check says the video cannot be
        // loaded.
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, flagAd + slotId, evvitraRewardViewListener)) {
            return;
        }
        rewardVideoAD = new RewardVideoAD(activity, slotId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                //广告加载成功
                if (dataBean != null) {
                    // Response tracking is sent on load; the second list is null when no
                    // dataBeanMobi was given.
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getResp_tracking());

                }
                if (rewardVideoAD != null) {
                    // Cached is reported from onADLoad, not from onVideoCached, and only if the ad
                    // has not been shown yet.
                    if (!rewardVideoAD.hasShown()) {
                        if (evvitraRewardViewListener != null) {
                            evvitraRewardViewListener.onRewardVideoCached(flagAd);
                        }
                    }
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoPlayStart(flagAd);
                }

            }

            @Override
            public void onADExpose() {
                //广告曝光
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getImp_tracking());
                }
            }

            @Override
            public void onReward() {
                //激励验证
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoVerify(flagAd);
                }
            }

            @Override
            public void onADClick() {
                //广告点击
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, dataBean.getClk_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getClk_tracking());

                }
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoClicked(flagAd);
                }

            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoFinish(flagAd);
                }
            }

            @Override
            public void onADClose() {
                //广告关闭
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoClosed(flagAd);
                }
            }

            // A load error does not reach the listener directly; it goes to the base class handoff
            // with code 16 and a fixed message, and adError is not read.
            @Override
            public void onError(AdError adError) {
                //广告拉取出错
                getRequestFailedToNextAD(flagAd, 16, "\u8bf7\u6c42\u672a\u83b7\u53d6\u5230\u6570\u636e");
            }
        });
        // Request tracking is sent just before loadAD starts the request.
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }
        rewardVideoAD.loadAD();
    }


    @Override
    public boolean isReady() {
        //不能多次显示 显示失败
        if (rewardVideoAD != null && !rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
            return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        // Only drops the reference, after which isReady returns false and a later onShow reports a
        // play failure.
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
    }

    @Override
    public void onShow() {
        // A shown, expired or destroyed ad is not played; the next ad is tried instead.
        if (isReady()) {
            rewardVideoAD.showAD();
        } else {
            getPlayFailedToNextAD(flagAd);
        }
    }


}
