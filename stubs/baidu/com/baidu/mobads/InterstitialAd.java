// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import android.content.Context;

/** An interstitial that loads; the code shows none (it never calls the show method). */
public class InterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public static void setAppSid(Context context, String sid) {
        AdSettings.setSid(sid);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.post(() -> {
            if (listener == null) {
                return;
            }
            ready = AdSettings.canFill(adPlaceId);
            if (ready) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(AdSettings.NO_FILL);
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}
