// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import org.json.JSONObject;

/** A plain interstitial in a dialog. */
public class InterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;
    private Dialog dialog;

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

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> listener.onClick(new JSONObject()));
        dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            listener.onClose(new JSONObject());
            listener.onAdDismiss();
        });
        dialog.show();
        listener.onAdPresent();
        listener.onAdShow();
    }

    public void destroy() {
        ready = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
