/*
 * Splash unit that adds nothing to UnitAd: loading comes from InstanceAd, and UnitAd relays the
 * callbacks to the listener.
 */
package adsdk.internal.ads.core.units.splash;

import android.app.Activity;

import adsdk.internal.ads.core.units.AdLoadListener;
import adsdk.internal.ads.core.units.UnitAd;

import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * The splash ad unit.
 */
public class SplashAd extends UnitAd {

    public SplashAd(Activity activity, JadPlacementParams params, AdLoadListener listener) {
        super(activity, params, listener);
    }
}
