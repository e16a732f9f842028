// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class KsDrawAd {
    private AdInteractionListener listener;

    public View getDrawView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        return view;
    }

    /**
     * Here onAdShow fires as soon as the listener is set, and no video callback ever fires; the
     * SDK reports actual display and playback.
     */
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        KsLoadManager.MAIN.post(() -> {
            if (this.listener != null) {
                this.listener.onAdShow();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
