/*
 * Loads and shows one rewarded video through the HyAdX open SDK and forwards its events to an
 * EvvitraRewardViewListener, each tagged with FLAG_AD. Four flags hold per-load state: onReady
 * sets isReady, onStart sets isStart and onReward sets isVerify, while onFinish or close set
 * isClosed so that closed is reported once. initEvvitraMulVideoView resets the flags, creates the
 * ad, calls load and then sends request tracking. onShow depends on that call having run first.
 * Load failures hand off to the next ad through the base class.
 */
package evvitra.cn.hy;

import android.app.Activity;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.expoid.ErrCode;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenMotivateVideoAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraErrorCodeConstant;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

public class EvvitraHyVideoViewUtils extends EvvitraVideoBaseManager {
    private String TAG = EvvitraHyVideoViewUtils.class.getName();
    private String appId;
    private Activity activity;
    private String slotid;
    private MulAdData.DataBean dataBean;
    private MulAdData.DataBean dataBeanMobi;


    /**
     * Created anew on each initEvvitraMulVideoView; onDestroy only clears the reference.
     */
    private HyAdXOpenMotivateVideoAd hyAdXOpenMotivateVideoAd;
    /**
     * Per-load flags written by the SDK callbacks and read by isReady, onReadFilea, onFinish and
     * close.
     */
    private boolean isReady = false;
    private boolean isStart = false;
    private boolean isVerify = false;
    private boolean isClosed = false;
    private String FLAG_AD = "";


    /**
     * The ids are read only when both dataBean and activity are present, but the SDK is
     * initialised whenever activity is non-null, with a null appId if dataBean was null.
     */
    public EvvitraHyVideoViewUtils(Activity activity, boolean isLongArticle, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.dataBeanMobi = dataBeanMobi;
        if (dataBean != null && activity != null) {
            appId = dataBean.getAppid();
            slotid = dataBean.getSlotid();
        }
        // With no slot id read, Java string concatenation makes this "H_null".
        FLAG_AD = "H_" + slotid;
        //注册appid
        if (activity != null) {
            HyAdXOpenSdk.getInstance().init(activity.getApplication(), appId);
        }

    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener evvitraRewardViewListener) {
        // The early return happens before the flags are reset, so the state of an earlier load
        // stays in place.
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, FLAG_AD, evvitraRewardViewListener)) {
            return;
        }

        // The flags are reset on each load so that state from an earlier ad on this instance
        // cannot leak into onReadFilea, onFinish or close.
        isReady = false;
        isStart = false;
        isVerify = false;
        isClosed = false;
        AppUtil.log(TAG, "initEvvitraMulVideoView" + FLAG_AD);
        hyAdXOpenMotivateVideoAd = new HyAdXOpenMotivateVideoAd(activity, slotid, new HyAdXOpenListener() {
            @Override
            public void onReady() {
                //准备好 可以展示
                isReady = true;
                // isReady is already true when cached is reported, so a listener reacting to it
                // can call onShow.
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoCached(FLAG_AD);
                }
            }

            @Override
            public void onStart() {
                // Marks that playback began; onReadFilea reads it to decide whether to hand off.
                isStart = true;

                AppUtil.log(TAG, "HY MulAd onStart:" + FLAG_AD);
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoPlayStart(FLAG_AD);
                }
            }

            @Override
            public void onClick() {
                //点击回调
                AppUtil.log(TAG, "HY MulAd onClick:" + FLAG_AD);

                // Click tracking for both beans is sent before the listener hears of the click.
                EvvitraMultUtils.onClickMultADBehavior(dataBean, dataBeanMobi);
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoClicked(FLAG_AD);
                }
            }

            @Override
            public void onReward() {
                //激励验证
                isVerify = true;
                // isVerify is set before the listener runs; onFinish reads it to decide whether to
                // report finish and close.
                if (evvitraRewardViewListener != null) {
                    evvitraRewardViewListener.onRewardVideoVerify(FLAG_AD);
                }
            }

            @Override
            public void onReadFilea() {
                //已准备好但未开始播放时 交给下一个广告
                if (isReady()) {
                    // Example: after onReady (isReady true) but before onStart (isStart false),
                    // this reports a play failure and moves to the next ad; once onStart has
                    // fired, this callback does nothing.
                    if (!isStart) {
                        getPlayFailedToNextAD(FLAG_AD);
                    }
                }

            }

            @Override
            public void onFinish() {
                //播放完成
                if (evvitraRewardViewListener != null) {
                    // Finish and close are reported together, and only after onReward has set
                    // isVerify. Otherwise the close is reported from close().
                    if (isVerify) {
                        // Setting isClosed first makes a later close() skip its own report, so the
                        // listener hears closed only once.
                        isClosed = true;
                        evvitraRewardViewListener.onRewardVideoFinish(FLAG_AD);
                        evvitraRewardViewListener.onRewardVideoClosed(FLAG_AD);
                    }
                }
            }

            @Override
            public void onLoad(boolean b) {
            }

            // errCode is ignored; the handoff uses the HY motivate-video load-failed code and
            // message.
            @Override
            public void failed(ErrCode errCode) {
                //错误
                getRequestFailedToNextAD(FLAG_AD, EvvitraErrorCodeConstant.HY_MOTIVATE_VIDEO_AD_LOAD_FAILED, EvvitraErrorCodeConstant.HY_MOTIVATE_VIDEO_AD_LOAD_FAILED_MESSAGE);
            }

            @Override
            public void success() {

            }

            @Override
            public void close() {
                // Reports closed only if onFinish has not already done so; without a reward, the
                // video closes here with no finish event.
                if (evvitraRewardViewListener != null && !isClosed) {
                    isClosed = true;
                    evvitraRewardViewListener.onRewardVideoClosed(FLAG_AD);
                }
            }
        });

        // Request tracking is sent after load() has been called.
        hyAdXOpenMotivateVideoAd.load();
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }


    }


    @Override
    public boolean isReady() {
        // This only reflects onReady. It stays true after the ad is shown, until the next
        // initEvvitraMulVideoView.
        return isReady;
    }


    @Override
    public void onDestroy() {
        // Only drops the reference; the flags keep their values, so isReady can still return true
        // afterwards.
        if (hyAdXOpenMotivateVideoAd != null) {
            hyAdXOpenMotivateVideoAd = null;
        }
    }


    @Override
    public void onShow() {
        // This needs a prior initEvvitraMulVideoView and no onDestroy since, because the ad field is
        // used without a null or ready check.
        hyAdXOpenMotivateVideoAd.show();
    }


}
