// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.Ad;

import android.app.Activity;

import java.util.Collections;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

public class OWFeedAd {
    private final String placementId;

    public OWFeedAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void load(OWFeedAdListener listener) {
        OnewaySdk.post(() -> {
            if (!OnewaySdk.canFill(placementId)) {
                listener.onError(OnewaySdkError.NO_FILL, "no fill");
                return;
            }
            IFeedAd ad = () -> "Ad " + placementId;
            listener.onAdLoad(Collections.singletonList(ad));
        });
    }
}
