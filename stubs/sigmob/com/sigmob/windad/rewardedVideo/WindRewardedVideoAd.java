// Stand-in for the Sigmob ad SDK.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

/** Reward videos that play to their end at once when shown. */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> ready = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is fetched: fill is decided by WindAds.canFill on a later main-looper turn, and true
     * is returned either way, whereas the Sigmob SDK loads ads over the network.
     */
    public boolean loadAd(WindAdRequest request) {
        main.post(() -> {
            String placementId = request == null ? null : request.getPlacementId();
            if (WindAds.canFill(request)) {
                ready.add(placementId);
                if (listener != null) {
                    listener.onVideoAdLoadSuccess(placementId);
                }
            } else if (listener != null) {
                listener.onVideoAdLoadError(WindAdError.ERROR_AD_NO_FILL, placementId);
            }
        });
        return true;
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * No video plays: start is reported at once, and end, reward and close follow on the next
     * main-looper turn, whereas in the Sigmob SDK these follow real playback.
     */
    public boolean show(Activity activity, WindAdRequest request) {
        String placementId = request == null ? null : request.getPlacementId();
        if (!ready.remove(placementId)) {
            if (listener != null) {
                listener.onVideoAdPlayError(new WindAdError(600100, "ad not ready"), placementId);
            }
            return false;
        }
        if (listener != null) {
            listener.onVideoAdPlayStart(placementId);
        }
        main.post(() -> {
            // each callback goes to the listener set at that moment
            if (listener != null) {
                listener.onVideoAdPlayEnd(placementId);
            }
            if (listener != null) {
                listener.onVideoAdReward(placementId);
            }
            if (listener != null) {
                listener.onVideoAdClosed(placementId);
            }
        });
        return true;
    }
}
