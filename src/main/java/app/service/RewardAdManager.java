/*
 * Keeps one process-wide manager that loads TT reward videos for the configured slot and shows
 * them, tracking a waiting ad and a callback per caller key. preloadAd stores a loaded ad for
 * later; showRewardAd shows a stored ad at once, or loads one and shows it when it arrives. Load
 * errors and video errors reach the key's callback as onAdLoading, and closing a shown ad reaches
 * it as onAdClosed; a key without a callback gets nothing.
 */
package app.service;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;

import app.config.AdConstants;
import app.config.AdSdkInitializer;

/**
 * Loads and shows the reward videos of the H5 pages through the TT ad SDK, one loaded ad and one
 * callback per key.
 */
public class RewardAdManager {

    public static RewardAdManager instance;

    public Context context;
    public HashMap<String, RewardAdCallback> callbacks = new HashMap<>();
    public HashMap<String, TTRewardVideoAd> loadedAds = new HashMap<>();

    public RewardAdManager(Context context) {
        this.context = context;
    }

    public static synchronized RewardAdManager getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from retaining the first
            // caller's Activity.
            instance = new RewardAdManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setCallback(RewardAdCallback callback, String key) {
        callbacks.put(key, callback);
    }

    public void preloadAd(String key) {
        loadAd(key, null);
    }

    /**
     * Shows the loaded ad of the key, loading one first when none is waiting.
     */
    public void showRewardAd(Activity activity, String key) {
        // Removing the ad means each loaded ad is shown at most once; the next show for the key
        // loads again.
        TTRewardVideoAd ad = loadedAds.remove(key);
        if (ad != null) {
            show(activity, key, ad);
        } else {
            // With nothing stored, for example while a preload is still running, a second load
            // starts; the preload's ad then lands in loadedAds for a later call.
            loadAd(key, activity);
        }
    }

    public final void loadAd(String key, Activity showOn) {
        try {
            // Initialization failures are ignored, and loading goes ahead regardless.
            AdSdkInitializer.init(context);
        } catch (Exception e) {
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.rewardSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(AdConstants.screenWidth, AdConstants.screenHeight)
                .build();
        AdSdkInitializer.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                RewardAdCallback callback = callbacks.get(key);
                if (callback != null) {
                    callback.onAdLoading();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A null showOn marks a preload, so the ad is stored under the key, replacing any
                // ad already stored there.
                if (showOn != null) {
                    show(showOn, key, ad);
                } else {
                    loadedAds.put(key, ad);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    public final void show(Activity activity, String key, TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // The callback is looked up when the event arrives, so one set after the show
                // began still receives it.
                RewardAdCallback callback = callbacks.get(key);
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                RewardAdCallback callback = callbacks.get(key);
                if (callback != null) {
                    callback.onAdLoading();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showRewardVideoAd(activity);
    }
}
