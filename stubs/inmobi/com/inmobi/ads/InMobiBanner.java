// Stand-in for the InMobi ad SDK.
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

/** A plain banner: one coloured view. */
public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public enum AnimationType {
        ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA
    }

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * The animation type is ignored in this stub, unlike InMobi, whose banner applies it between
     * ads.
     */
    public void setAnimationType(AnimationType type) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!InMobiSdk.canFill(placementId)) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus.noFill());
                return;
            }
            AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
            listener.onAdFetchSuccessful(this, info);
            removeAllViews();
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onAdClicked(this, null));
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoadSucceeded(this);
            listener.onAdDisplayed(this, info);
            listener.onAdImpression(this);
        });
    }

    /**
     * Pause and resume do nothing here, unlike InMobi, which pauses banner refresh.
     */
    public void pause() {
    }

    public void resume() {
    }
}
