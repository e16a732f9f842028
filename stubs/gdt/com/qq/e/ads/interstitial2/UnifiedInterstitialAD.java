// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** A plain interstitial: a dialog with one coloured view. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, null, posId, listener);
    }

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTADManager.post(() -> {
            loaded = GDTADManager.canFill(appId, posId);
            if (loaded) {
                listener.onADReceive();
                listener.onVideoCached();
            } else {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    public void show() {
        if (!loaded || dialog != null) {
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> listener.onADClicked());
        dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        loaded = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
