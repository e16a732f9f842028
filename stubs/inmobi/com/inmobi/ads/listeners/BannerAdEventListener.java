// Stand-in for the InMobi ad SDK.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner ad) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdFetchSuccessful(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdImpression(InMobiBanner ad) {
    }

    public void onAdWillDisplay(InMobiBanner ad) {
    }

    public void onAdDisplayed(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdDisplayFailed(InMobiBanner ad) {
    }

    public void onAdDismissed(InMobiBanner ad) {
    }

    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
    }

    public void onUserLeftApplication(InMobiBanner ad) {
    }
}
