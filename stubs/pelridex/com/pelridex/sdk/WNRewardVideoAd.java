// Stand-in for the WN reward-video SDK (public API).
package com.pelridex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.pelridex.sdk.ad.AdHelper;
import com.pelridex.sdk.ad.model.AdCacheItem;
import com.pelridex.sdk.ad.model.AdData;
import com.pelridex.sdk.ad.video.RewardVideoLandscapeActivity;

/** A loaded reward video; showing it opens the SDK's player screen on its plain video. */
public class WNRewardVideoAd {
    /** A plain video ad (5 would be an app download). */
    public static final int TYPE_VIDEO = 1;
    private final WNAdSlot slot;
    private InteractionListener interactionListener;
    private WNAdDownloadListener downloadListener;
    private boolean shown;

    WNRewardVideoAd(WNAdSlot slot) {
        this.slot = slot;
    }

    public int getType() {
        return TYPE_VIDEO;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDownloadListener(WNAdDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || interactionListener == null) {
            return;
        }
        shown = true;
        AdData ad = new AdData();
        ad.adId = slot.slotId + "-" + System.currentTimeMillis();
        ad.slotId = slot.slotId;
        ad.requestId = ad.adId;
        ad.source = "WN";
        AdData.Material material = new AdData.Material();
        material.title = "WN";
        material.description = slot.slotId;
        material.videoUrl = WNAdSdk.videoUrl();
        material.duration = 5;
        material.loadTimeout = 10;
        ad.content.materials.add(material);
        String index = AdHelper.cacheAd(new AdCacheItem(ad, interactionListener, downloadListener));
        activity.startActivity(new Intent(activity, RewardVideoLandscapeActivity.class).putExtra("ad_cache_index", index));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onLoad(WNRewardVideoAd ad);
    }

    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verified, int amount, String name);
    }
}
