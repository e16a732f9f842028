package adsdk.internal.ads.core.units;

import android.view.View;

/**
 * What an ad unit tells its caller.
 */
public interface AdLoadListener {

    void onAdLoadSuccess();

    void onAdLoadFailed(String message);

    /**
     * view is null when the ad object bound to the instance is not a View.
     */
    void onAdRenderSuccess(View view);

    void onAdRenderFailed(String message);

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
