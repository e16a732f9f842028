/*
 * Ad that registers itself in AdRegistry under its placement id and turns the registry's per-key
 * callbacks into BaseAd notices. The success, render-error, exposure, load-success and click
 * callbacks first resolve the key through PlacementCache and report a load failure when no
 * instance exists. Success binds the ad object to the instance and signals rendered, while close
 * reports the bound instance to ExposureReporter, releases it and signals closed.
 */
package ad.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.cache.PlacementCache;

import app.util.AdLogger;

import ad.exposure.ExposureReporter;
import ad.response.AdError2;
import ad.model.AdInstance;

import com.jd.ad.sdk.work.JadPlacementParams;

public abstract class InstanceAd extends BaseAd {

    public InstanceAd(Activity activity, JadPlacementParams paramsIn) {
        super(activity, paramsIn);
        // Registering in the constructor lets later AdRegistry dispatches for this placement id
        // reach this object, and a second ad with the same id replaces it.
        AdRegistry.Holder.instance.registerListener(paramsIn.b(), this);
    }

    // Hook for subclasses, called with the bound instance before it is released.
    public void onBeforeRelease(AdInstance adInstance) {
    }

    /**
     * Stores the ad object on the instance before keeping the instance, then signals rendered. It
     * is synchronized with onClose, so binding and releasing cannot interleave.
     */
    public synchronized void bindAd(@NonNull final AdInstance adInstance, final Object adObj) {
        adInstance.setAdObject(adObj);
        this.adInstance = adInstance;
        notifyRendered();
    }

    @Override
    public void onError(final String key, final AdError2 error) {
        notifyLoadFailed(error == null ? "Unknown Error" : error.toString());
    }

    @Override
    public void onSuccess(String key, final Object adObject) {
        final AdInstance adInstance = PlacementCache.getInstance(key);
        if (adInstance == null) {
            notifyLoadFailed("No Fill, pid:" + key);
            return;
        }
        bindAd(adInstance, adObject);
    }

    /**
     * The hook and exposure report run only while an instance is bound, but the release and close
     * notice happen even when none is bound.
     */
    @Override
    public synchronized void onClose(String key) {
        if (adInstance != null) {
            onBeforeRelease(adInstance);
            ExposureReporter.instance.report(adInstance);
        }
        releaseAd();
        notifyClose();
    }

    @Override
    public void onRenderError(String placementId, AdError2 errorWrapper) {
        final AdInstance adInstance = PlacementCache.getInstance(placementId);
        if (adInstance == null) {
            notifyLoadFailed("No Fill");
            return;
        }
        notifyRenderFailed(errorWrapper.toString());
    }

    @Override
    public void onExposure(String key) {
        AdInstance instance = PlacementCache.getInstance(key);
        if (instance == null) {
            notifyLoadFailed("No Fill");
            return;
        }
        checkExposure(instance);
        notifyExposure();
    }

    @Override
    public void onLoadSuccess(String key) {
        AdInstance adInstance = PlacementCache.getInstance(key);
        if (adInstance == null) {
            notifyLoadFailed("no instance on Load Success");
            return;
        }
        notifyLoaded();
    }

    @Override
    public void onClick(String key) {
        AdLogger.log("onInstanceClick : " + key);
        AdInstance adInstance = PlacementCache.getInstance(key);
        if (adInstance == null) {
            notifyLoadFailed("No Fill");
            return;
        }
        onClickAd(adInstance);
        notifyClick();
    }

}
