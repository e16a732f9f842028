// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    private static final int NO_AD = 40003;
    private static final String NO_AD_MSG = "no ad";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        MAIN.post(() -> {
            if (KsAdSDK.canFill(scene)) {
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            } else {
                listener.onError(NO_AD, NO_AD_MSG);
            }
        });
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        MAIN.post(() -> {
            if (!KsAdSDK.canFill(scene)) {
                listener.onError(NO_AD, NO_AD_MSG);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsFeedAd());
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        MAIN.post(() -> {
            if (!KsAdSDK.canFill(scene)) {
                listener.onError(NO_AD, NO_AD_MSG);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsNativeAd(scene.posId));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        MAIN.post(() -> {
            if (!KsAdSDK.canFill(scene)) {
                listener.onError(NO_AD, NO_AD_MSG);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsDrawAd());
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            if (!KsAdSDK.canFill(scene)) {
                listener.onError(NO_AD, NO_AD_MSG);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd());
            listener.onRewardVideoAdLoad(ads);
        });
    }

    /** The content page has no ad fill; it is null until the SDK is initialised. */
    public KsContentPage loadContentPage(KsScene scene) {
        return KsAdSDK.canFill(scene) ? new KsContentPage() : null;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String msg);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
