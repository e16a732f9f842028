// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** A reward video that plays to its end at once when shown. */
public class OWRewardedAd {
    private final String placementId;
    private OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        OnewaySdk.post(() -> {
            if (listener == null) {
                return;
            }
            ready = OnewaySdk.canFill(placementId);
            if (ready) {
                listener.onAdReady();
            } else {
                listener.onSdkError(OnewaySdkError.NO_FILL, "no fill");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onAdShow(placementId);
        OnewaySdk.post(() -> {
            if (listener != null) {
                listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, "");
                listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
            }
        });
    }

    public void destory() {
        ready = false;
        listener = null;
    }
}
