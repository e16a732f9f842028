// Stand-in for the InMobi ad SDK.
package com.inmobi.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

/** A plain interstitial in a dialog; closing it unlocks the reward. */
public class InMobiInterstitial {
    private final Activity activity;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdEventListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!InMobiSdk.canFill(placementId)) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus.noFill());
                return;
            }
            ready = true;
            AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
            listener.onAdFetchSuccessful(this, info);
            listener.onAdLoadSucceeded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub shows a small dialog, where InMobi opens its own full-screen ad.
     */
    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        listener.onAdWillDisplay(this);
        View ad = new View(activity);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> listener.onAdClicked(this, null));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            // Rewards unlock on each dismissal here, unlike InMobi, which does so only for
            // rewarded placements.
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
        dialog.show();
        listener.onAdDisplayed(this, new AdMetaInfo(String.valueOf(placementId)));
        listener.onAdImpression(this);
    }
}
