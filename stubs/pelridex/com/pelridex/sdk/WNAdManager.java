// Stand-in for the WN reward-video SDK (public API).
package com.pelridex.sdk;

import android.os.Handler;
import android.os.Looper;

public class WNAdManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The SDK's "no ad" error. */
    public static final int NO_AD = 20001;

    public void loadRewardVideoAd(WNAdSlot slot, WNRewardVideoAd.RewardVideoAdListener listener) {
        MAIN.post(() -> {
            if (WNAdSdk.canFill(slot)) {
                listener.onLoad(new WNRewardVideoAd(slot));
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
