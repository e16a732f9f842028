package app.ad.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.model.AdSlot2;

/**
 * A splash ad of the SDK's own inventory: its view is built, loaded into a container and then
 * attached to the activity.
 */
public interface SplashAd {

    void setListener(SplashAdListener listener);

    View createView(Activity activity);

    void setSplashView(FrameLayout container);

    /**
     * In SplashAdView this needs the view from createView first, or it fails at once.
     */
    void loadAd(Activity activity);

    AdSlot2 getAdSlot();

    /**
     * bottomView may be null; SplashAdView then uses the activity's content view.
     */
    void attachTo(Activity activity, ViewGroup bottomView);

    interface SplashAdListener {

        /** the image is in place; the ad can be shown */
        void onAdReady();

        void onAdFailed(int errCode, String message);

        void onAdShow(View view, int type);

        void onAdClicked(View view, int type);

        /**
         * In SplashAdView only the first of onAdSkip and onAdTimeOver fires for a splash.
         */
        void onAdSkip();

        void onAdTimeOver();
    }
}
