// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

import com.baidu.mobads.AdSettings;

/** A reward video that plays to its end at once when shown. */
public class RewardVideoAd {
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public static void setAppSid(String sid) {
        AdSettings.setSid(sid);
    }

    public void load() {
        AdSettings.post(() -> {
            ready = AdSettings.canFill(adPlaceId);
            if (ready) {
                listener.onRewardVideoLoad();
                listener.onVideoDownloadSuccess();
                listener.onRewardVideoCached();
            } else {
                listener.onAdFailed(AdSettings.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdShow();
        // Baidu's SDK plays the video before these callbacks; this stub reports completion and a
        // full play scale on the next main-thread turn, and load fetches nothing.
        AdSettings.post(() -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdSwitch();

        void onRewardVideoLoad();

        void onRewardVideoCached();
    }
}
