// Stand-in for the WN reward-video SDK (public API).
package com.pelridex.sdk;

import android.app.Activity;

/** A loaded reward video; it plays to its end at once when shown. */
public class WNRewardVideoAd {
    /** A plain video ad (5 would be an app download). */
    public static final int TYPE_VIDEO = 1;
    private final WNAdSlot slot;
    private InteractionListener interactionListener;
    private WNAdDownloadListener downloadListener;
    private boolean shown;

    WNRewardVideoAd(WNAdSlot slot) {
        this.slot = slot;
    }

    public int getType() {
        return TYPE_VIDEO;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDownloadListener(WNAdDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || interactionListener == null) {
            return;
        }
        shown = true;
        interactionListener.onAdShow();
        WNAdManager.MAIN.post(() -> {
            interactionListener.onVideoComplete();
            interactionListener.onRewardVerify(true, 1, "");
            interactionListener.onAdClose();
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(WNRewardVideoAd ad);
    }

    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name);
    }
}
