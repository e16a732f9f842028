// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** A self-render ad with plain text material and no images. */
public class KsNativeAd {
    private final long posId;

    KsNativeAd(long posId) {
        this.posId = posId;
    }

    public String getAdDescription() {
        return "";
    }

    public String getAppName() {
        return "Ad " + posId;
    }

    public String getAppIconUrl() {
        return "";
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public void registerViewForInteraction(ViewGroup group, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        // The group is ignored and onAdShow is posted at once; the SDK ties it to the group being
        // displayed.
        KsLoadManager.MAIN.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
