/*
 * Loading contract for the ad formats: each method takes the Activity and AdSlot2 and answers
 * through one of three callbacks. RewardLoadCallback hands back one SplashAd, NativeLoadCallback a
 * list of InteractionAdCallback, and ListLoadCallback a list of AdHandler with an index.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.ad.impl.InteractionAdCallback;
import app.ad.impl.SplashAd;
import app.model.AdSlot2;

import java.util.List;

public interface AdLoader {

    void loadSplash(Activity activity, @NonNull AdSlot2 adSlot, @NonNull RewardLoadCallback callback, int timeoutSeconds);

    void loadNative(Activity activity, @NonNull AdSlot2 adSlot, @NonNull NativeLoadCallback callback);

    void loadFeed(Activity activity, int number, @NonNull AdSlot2 adSlot, @NonNull ListLoadCallback callback);

    void loadInterstitial(Activity activity, @NonNull AdSlot2 adSlot, @NonNull ListLoadCallback callback);

    void loadReward(Activity activity, @NonNull AdSlot2 adSlot, @NonNull RewardLoadCallback callback);

    /**
     * 广告加载监听器
     */
    interface RewardLoadCallback {

        /**
         * AdLoaderImpl calls this with null, on the calling thread, when SdkCore has no config.
         */
        @MainThread
        void onRewardLoaded(SplashAd rewardVideoAd);

        @MainThread
        void onError(int code, String message);
    }


    /**
     * 广告加载监听器
     */
    interface NativeLoadCallback {

        @MainThread
        void onNativeLoaded(List<InteractionAdCallback> adHandlers);

        void onError(int code, String message);
    }


    /**
     * 广告加载监听器
     */
    interface ListLoadCallback {

        /**
         * currentIndex is 0 on the interstitial path and the requested count on the feed path in
         * AdLoaderImpl.
         */
        @MainThread
        void onListLoaded(List<AdHandler> adHandlers, int currentIndex);

        void onError(int code, String message);
    }
}
