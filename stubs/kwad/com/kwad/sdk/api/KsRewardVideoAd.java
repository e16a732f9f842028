// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.app.Activity;

/** A reward video that plays to its end at once when shown. */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
        if (shown || listener == null) {
            return;
        }
        // The activity and config are ignored and nothing is shown; the SDK plays the video
        // full-screen before these callbacks.
        shown = true;
        listener.onVideoPlayStart();
        KsLoadManager.MAIN.post(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
