// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/** Loads and shows at once: a plain coloured view for a few seconds, then dismissed. */
public class SplashAd {
    private static final long SHOW_MILLIS = 3000;
    private boolean destroyed;

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId, boolean canClick) {
        AdSettings.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdSettings.canFill(adPlaceId)) {
                listener.onAdFailed(AdSettings.NO_FILL);
                return;
            }
            // Baidu's SDK downloads the splash material; this stub shows a plain grey view for a
            // fixed three seconds.
            View ad = new View(context);
            ad.setBackgroundColor(Color.LTGRAY);
            if (canClick) {
                ad.setOnClickListener(v -> listener.onAdClick(new JSONObject()));
            }
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
            AdSettings.postDelayed(() -> {
                if (!destroyed) {
                    destroyed = true;
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        });
    }

    public static void setAppSid(Context context, String sid) {
        AdSettings.setSid(sid);
    }

    public void destroy() {
        destroyed = true;
    }
}
