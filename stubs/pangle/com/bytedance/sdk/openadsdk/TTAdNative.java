// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): ad loader; fills a slot with a plain ad view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here; in the Pangle SDK TTAdNative is an interface whose instances come from
 * TTAdManager.createAdNative.
 */
public class TTAdNative {

    /** Error code the SDK gives when it has no ad for the slot. */
    public static final int ERROR_NO_FILL = 20001;

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        loadSplashAd(slot, listener, 0);
    }

    /**
     * The timeout is ignored and onTimeout is never called; the Pangle SDK calls onTimeout when
     * loading outlasts it.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasFill(slot)) {
                    listener.onError(ERROR_NO_FILL, "no ad for code id");
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context, slot));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, true);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasFill(slot)) {
                    listener.onError(ERROR_NO_FILL, "no ad for code id");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final boolean interstitial) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasFill(slot)) {
                    listener.onError(ERROR_NO_FILL, "no ad for code id");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new TTNativeExpressAd(context, slot, i));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /** A slot without a code id has no inventory behind it. */
    static boolean hasFill(AdSlot slot) {
        return slot != null && !TextUtils.isEmpty(slot.codeId);
    }
}
