// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** A plain image interstitial in a dialog. */
public class OWInterstitialImageAd {
    private final String placementId;
    private final OWInterstitialImageAdListener listener;
    private boolean ready;

    public OWInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        OnewaySdk.post(() -> {
            ready = OnewaySdk.canFill(placementId);
            if (ready) {
                listener.onAdReady();
            } else {
                listener.onSdkError(OnewaySdkError.NO_FILL, "no fill");
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            listener.onSdkError(OnewaySdkError.SHOW_ERROR, "not ready");
            return;
        }
        ready = false;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(v -> listener.onAdClick(placementId));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
            listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, "");
        });
        dialog.show();
        listener.onAdShow(placementId);
    }
}
