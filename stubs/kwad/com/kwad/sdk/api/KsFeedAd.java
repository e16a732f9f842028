// Stand-in for the Kuaishou ad SDK.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class KsFeedAd {
    private AdInteractionListener listener;

    public View getFeedView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        // onAdShow fires on the next main-loop turn whether or not the view is shown; the SDK
        // waits for display.
        KsLoadManager.MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
