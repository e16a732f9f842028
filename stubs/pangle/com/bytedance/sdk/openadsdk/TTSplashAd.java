// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): a splash ad with a plain view, a skip button and a countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    /** How long the splash stays before it times over. */
    public static final long SHOW_MILLIS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    final PlainAdView view;
    final Handler handler = new Handler(Looper.getMainLooper());
    AdInteractionListener listener;
    TTAppDownloadListener downloadListener;
    boolean shown;
    boolean finished;

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (!finished) {
                finished = true;
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        }
    };

    TTSplashAd(Context context, AdSlot slot) {
        view = new PlainAdView(context, "AD " + slot.codeId, "skip", 0, 0);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
                handler.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
        view.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }
        });
        view.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finished) {
                    return;
                }
                finished = true;
                handler.removeCallbacks(timeOver);
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        // Always a landing page here; the SDK returns each ad's own interaction type.
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        // a listener set after the view went on screen still hears of the show
        if (shown && !finished && listener != null) {
            listener.onAdShow(view, getInteractionType());
        }
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // Kept but never called in this stub; the SDK reports download progress here for download
        // ads.
        this.downloadListener = listener;
    }
}
