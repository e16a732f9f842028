// Stand-in for the InMobi ad SDK.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import java.util.Map;

public abstract class NativeAdEventListener {
    public void onAdLoadSucceeded(InMobiNative ad, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
    }

    public void onAdFetchSuccessful(InMobiNative ad, AdMetaInfo info) {
    }

    public void onAdFullScreenDismissed(InMobiNative ad) {
    }

    public void onAdFullScreenDisplayed(InMobiNative ad) {
    }

    public void onAdFullScreenWillDisplay(InMobiNative ad) {
    }

    public void onAdImpressed(InMobiNative ad) {
    }

    public void onAdClicked(InMobiNative ad) {
    }

    public void onMediaPlaybackComplete(InMobiNative ad) {
    }

    public void onAdStatusChanged(InMobiNative ad) {
    }

    public void onUserWillLeaveApplication(InMobiNative ad) {
    }

    public void onRewardsUnlocked(InMobiNative ad, Map<Object, Object> rewards) {
    }
}
