// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** A plain splash: a coloured view shown for a few seconds, then dismissed. */
public class SplashAD {
    private static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final View skipView;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this(activity, skipView, null, posId, listener, fetchDelay);
    }

    /**
     * In this stub fetchDelay is ignored, while the SDK uses it as the time allowed for fetching
     * the ad.
     */
    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        GDTADManager.post(() -> {
            if (!GDTADManager.canFill(appId, posId)) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MILLIS);
            View ad = new View(activity);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onADClicked());
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (skipView != null) {
                skipView.setOnClickListener(v -> dismiss());
            }
            listener.onADPresent();
            listener.onADExposure();
            // In this stub onADTick fires once with the full time, while the SDK calls it
            // repeatedly as the countdown runs.
            listener.onADTick(SHOW_MILLIS);
            GDTADManager.postDelayed(this::dismiss, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
