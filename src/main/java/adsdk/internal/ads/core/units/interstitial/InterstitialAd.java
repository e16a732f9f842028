/*
 * Interstitial unit that adds nothing to UnitAd: loading comes from InstanceAd, and UnitAd relays
 * the callbacks to the listener.
 */
package adsdk.internal.ads.core.units.interstitial;

import android.app.Activity;

import adsdk.internal.ads.core.units.AdLoadListener;
import adsdk.internal.ads.core.units.UnitAd;

import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * The interstitial ad unit.
 */
public class InterstitialAd extends UnitAd {

    public InterstitialAd(Activity activity, JadPlacementParams params, AdLoadListener listener) {
        super(activity, params, listener);
    }
}
