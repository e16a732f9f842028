/*
 * Banner unit that adds nothing to UnitAd: loading comes from InstanceAd, and UnitAd relays the
 * callbacks to the listener.
 */
package adsdk.internal.ads.core.units.banner;

import android.app.Activity;

import adsdk.internal.ads.core.units.AdLoadListener;
import adsdk.internal.ads.core.units.UnitAd;

import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * The banner ad unit.
 */
public class BannerAd extends UnitAd {

    public BannerAd(Activity activity, JadPlacementParams params, AdLoadListener listener) {
        super(activity, params, listener);
    }
}
