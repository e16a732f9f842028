// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): a reward "video" shown as a plain view in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTRewardVideoAd {

    /** Play time of the plain video; closing earlier skips it without reward. */
    public static final long PLAY_MILLIS = 5000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    final AdSlot slot;
    final Handler handler = new Handler(Looper.getMainLooper());
    RewardAdInteractionListener listener;
    TTAppDownloadListener downloadListener;
    boolean completed;
    boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // Kept but never called in this stub; the SDK reports download progress here for download
        // ads.
        this.downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            // an ad plays once
            if (listener != null) {
                listener.onVideoError();
            }
            return;
        }
        shown = true;
        final PlainAdView view = new PlainAdView(activity, "AD " + slot.codeId, "×", 0, 0);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }
        });
        view.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Runnable complete = new Runnable() {
            @Override
            public void run() {
                completed = true;
                if (listener != null) {
                    listener.onVideoComplete();
                    // Always one unit with an empty name; the SDK reports the reward amount and
                    // name set on the ad slot.
                    listener.onRewardVerify(true, 1, "");
                }
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(complete);
                if (listener == null) {
                    return;
                }
                if (!completed) {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(complete, PLAY_MILLIS);
    }
}
