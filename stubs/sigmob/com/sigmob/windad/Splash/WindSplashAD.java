// Stand-in for the Sigmob ad SDK.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/** Loads and shows at once: a plain coloured view for a few seconds, then closes. */
public class WindSplashAD {
    private static final long SHOW_MILLIS = 3000;
    private boolean closed;

    /**
     * Unlike the Sigmob SDK, which fetches its ad over the network, this stub never goes online:
     * it shows a plain grey view and reports it closed after three seconds.
     */
    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        String placementId = request == null ? null : request.getPlacementId();
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(() -> {
            if (!WindAds.canFill(request)) {
                listener.onSplashAdFailToLoad(WindAdError.ERROR_AD_NO_FILL, this, placementId);
                return;
            }
            listener.onSplashAdSuccessLoad(this, placementId);
            View ad = new View(activity);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onSplashAdClicked(this, placementId));
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onSplashAdSuccessPresent(this, placementId);
            main.postDelayed(() -> {
                if (!closed) {
                    closed = true;
                    listener.onSplashAdClosed(this, placementId);
                }
            }, SHOW_MILLIS);
        });
    }
}
