// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

/** Loads and shows at once: a plain coloured view for a few seconds, then finishes. */
public class OWSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final String placementId;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        OnewaySdk.post(() -> {
            if (!OnewaySdk.canFill(placementId)) {
                listener.onAdError(OnewaySdkError.NO_FILL, "no fill");
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onAdClick());
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            OnewaySdk.postDelayed(listener::onAdFinish, SHOW_MILLIS);
        });
    }
}
