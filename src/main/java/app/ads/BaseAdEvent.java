/*
 * Lets the superclass run its loadAd first, then keeps the AdLoadCallback in a public field where
 * subclasses can reach it later.
 */
package app.ads;

import android.app.Activity;

import com.jd.ad.sdk.core.event.CustomAdEvent;

import app.callback.AdLoadCallback;
import app.callback.AdLoaderEvent;
import app.model.AdSlot2;

public abstract class BaseAdEvent extends CustomAdEvent implements AdLoaderEvent {

    public AdLoadCallback callback;

    @Override
    public void loadAd(Activity activity, AdSlot2 adSlot, AdLoadCallback callback) {
        super.loadAd(activity, adSlot, callback);
        this.callback = callback;
    }
}
