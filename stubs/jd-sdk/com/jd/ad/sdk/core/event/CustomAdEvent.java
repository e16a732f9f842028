// Stand-in for the JD ad SDK (com.jd.ad.sdk): base of a network adapter; relays its results to the ad unit registry.
package com.jd.ad.sdk.core.event;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

import ad.base.AdRegistry;
import ad.response.AdError2;
import app.callback.AdLoadCallback;
import app.callback.AdLoaderEvent;
import app.model.AdSlot2;

public abstract class CustomAdEvent implements AdLoaderEvent {

    public String mPlacementId;
    public String mAdapterName = getClass().getSimpleName();
    public boolean isDestroyed;
    public AdLoadCallback loadCallback;
    public WeakReference<Activity> activityRef;

    @Override
    public void loadAd(Activity activity, AdSlot2 adSlot, AdLoadCallback callback) {
        activityRef = new WeakReference<>(activity);
        mPlacementId = adSlot == null ? null : adSlot.getPlacementId();
        loadCallback = callback;
        isDestroyed = false;
    }

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public abstract void destroy(Activity activity);

    public void onInsLoadSuccess() {
        AdRegistry.Holder.instance.dispatchLoadSuccess(mPlacementId);
    }

    public void onInsRenderSuccess(Object view) {
        AdRegistry.Holder.instance.dispatchSuccess(mPlacementId, view);
    }

    public void onInsRenderFailed(AdError2 error) {
        AdRegistry.Holder.instance.dispatchRenderError(mPlacementId, error);
    }

    public void onInsExposure() {
        AdRegistry.Holder.instance.dispatchExposure(mPlacementId);
    }

    public void onInsClicked() {
        AdRegistry.Holder.instance.dispatchClick(mPlacementId);
    }

    public void onInsClosed() {
        AdRegistry.Holder.instance.dispatchClose(mPlacementId);
    }
}
