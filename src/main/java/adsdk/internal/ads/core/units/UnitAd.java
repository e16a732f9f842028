package adsdk.internal.ads.core.units;

import android.app.Activity;
import android.view.View;

import ad.base.InstanceAd;

import com.jd.ad.sdk.work.JadPlacementParams;

/**
 * An ad unit on InstanceAd: relays the unit's callbacks to its listener.
 */
public abstract class UnitAd extends InstanceAd {

    /**
     * Null after destroy, so every callback below checks it before relaying.
     */
    public AdLoadListener listener;

    public UnitAd(Activity activity, JadPlacementParams params, AdLoadListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    /**
     * Callbacks raised while releaseAd runs still reach the listener, because it is cleared last;
     * any later callback is dropped.
     */
    public void destroy() {
        destroyed = true;
        releaseAd();
        listener = null;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoadSuccess();
        }
    }

    @Override
    public void onAdLoadFailed(String message) {
        if (listener != null) {
            listener.onAdLoadFailed(message);
        }
    }

    /**
     * The rendered view is the object the adapter bound to the instance; splash adapters have
     * already put it into the placement's container.
     */
    @Override
    public void onAdRendered() {
        // A missing instance and a non-View ad object both yield a null view.
        Object ad = adInstance == null ? null : adInstance.getAdObject();
        if (listener != null) {
            listener.onAdRenderSuccess(ad instanceof View ? (View) ad : null);
        }
    }

    @Override
    public void onAdRenderFailed(String message) {
        if (listener != null) {
            listener.onAdRenderFailed(message);
        }
    }

    @Override
    public void onAdExposed() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }
}
