// Stand-in for the WN ad SDK's cached ad (com.pelridex.sdk.ad.model): the ad with the host's listeners.
package com.pelridex.sdk.ad.model;

import com.pelridex.sdk.WNAdDownloadListener;
import com.pelridex.sdk.WNRewardVideoAd;

public class AdCacheItem {

    public AdData adData;
    private final WNRewardVideoAd.InteractionListener interactionListener;
    private final WNAdDownloadListener downloadListener;

    public AdCacheItem(AdData adData, WNRewardVideoAd.InteractionListener interactionListener, WNAdDownloadListener downloadListener) {
        this.adData = adData;
        this.interactionListener = interactionListener;
        this.downloadListener = downloadListener;
    }

    public WNRewardVideoAd.InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public WNAdDownloadListener getDownloadListener() {
        return downloadListener;
    }
}
