/*
 * Rewarded video for the vl platform in two steps. initEvvitraMulVideoView loads an ad and reports
 * it cached, then onShow plays it full screen inside a dialog. Completion grants the reward and
 * closes the dialog, while a playback error or an ad that isn't ready passes control to the next
 * source through the base class. onPause, onResume and onDestroy follow the host activity.
 */
package evvitra.cn.ad;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.VideoView;

import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * 自有平台（vl）激励视频：全屏播放，播完发放奖励
 */
public class EvvitraVideoViewUtils extends EvvitraVideoBaseManager {
    private final Activity activity;
    private final MulAdData.DataBean dataBean;
    private final int orientation;
    private final int scalingModel;
    private final String adKey;
    private EvvitraRewardViewListener listener;
    private EvvitraAdData ad;
    private Dialog playDialog;
    private VideoView videoView;
    private int pausedPosition;

    public EvvitraVideoViewUtils(Activity activity, boolean isSecondLevel, MulAdData.DataBean dataBean, int orientation, int scalingModel) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.orientation = orientation;
        this.scalingModel = scalingModel;
        // Key that names this slot in every listener call; with no data bean it becomes "V_null".
        adKey = "V_" + (dataBean == null ? null : dataBean.getSlotid());
    }

    @Override
    public void initEvvitraMulVideoView(int width, int height, final EvvitraRewardViewListener listener) {
        this.listener = listener;
        if (EvvitraMultUtils.isVideoNotReady(dataBean, activity, adKey, listener)) {
            return;
        }
        // Request tracking goes out before the load, response tracking only once an ad with a
        // video has arrived, and impression tracking when onShow starts playback.
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        EvvitraAdData.load(activity, dataBean, 14, new EvvitraNetCallBack<EvvitraAdData>() {
            @Override
            public void onSuccess(EvvitraAdData result) {
                // An ad without a video URL can't be played, so it counts as a failed request and
                // the chain moves on instead of caching it.
                if (TextUtils.isEmpty(result.getVideo())) {
                    getRequestFailedToNextAD(adKey, EvvitraAdData.ERROR_NO_AD, "暂无视频");
                    return;
                }
                ad = result;
                EvvitraMultUtils.submitMulADBehavior(null, dataBean.getResp_tracking());
                if (listener != null) {
                    listener.onRewardVideoCached(adKey);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                getRequestFailedToNextAD(adKey, code, msg);
            }
        });
    }

    @Override
    public boolean isReady() {
        // playDialog is only cleared in onDestroy, so after one onShow the slot stays not ready,
        // and a second onShow falls through to the next source.
        return ad != null && playDialog == null;
    }

    @Override
    public void onShow() {
        if (!isReady()) {
            getPlayFailedToNextAD(adKey);
            return;
        }
        videoView = new VideoView(activity);
        videoView.setVideoURI(Uri.parse(ad.getVideo()));
        // The reward is verified before the finish callback; the dismiss that follows reports
        // onRewardVideoClosed through the dialog's dismiss listener.
        videoView.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onRewardVideoVerify(adKey);
                listener.onRewardVideoFinish(adKey);
            }
            if (playDialog != null) {
                playDialog.dismiss();
            }
        });
        // The dismiss listener is removed first so that no closed callback follows the failure;
        // returning true keeps VideoView from running its own error handling.
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (playDialog != null) {
                playDialog.setOnDismissListener(null);
                playDialog.dismiss();
            }
            getPlayFailedToNextAD(adKey);
            return true;
        });
        videoView.setOnClickListener(v -> {
            EvvitraMultUtils.onClickMultADBehavior(dataBean, null);
            if (listener != null) {
                listener.onRewardVideoClicked(adKey);
            }
            ad.open(activity);
        });
        playDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        playDialog.setContentView(videoView);
        playDialog.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onRewardVideoClosed(adKey);
            }
        });
        playDialog.show();
        videoView.start();
        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking());
        if (listener != null) {
            listener.onRewardVideoPlayStart(adKey);
        }
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            // The position is kept so that onResume can seek back to it before restarting.
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        if (videoView != null) {
            videoView.seekTo(pausedPosition);
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        // Removing the dismiss listener first keeps teardown from reporting a close, and clearing
        // ad makes isReady false from then on.
        if (playDialog != null) {
            playDialog.setOnDismissListener(null);
            playDialog.dismiss();
            playDialog = null;
        }
        videoView = null;
        ad = null;
    }
}
