// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** A plain banner: one coloured view that reports clicks. */
public class UnifiedBannerView extends FrameLayout {
    private final String appId;
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, null, posId, listener);
    }

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTADManager.post(() -> {
            if (!GDTADManager.canFill(appId, posId)) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            removeAllViews();
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
