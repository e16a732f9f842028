// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

/** A plain banner that loads itself after it is made: one coloured view. */
public class AdView extends RelativeLayout {
    private AdViewListener listener;
    private boolean destroyed;

    public AdView(Context context, String adPlaceId) {
        super(context);
        AdSettings.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (!AdSettings.canFill(adPlaceId)) {
                listener.onAdFailed(AdSettings.NO_FILL);
                return;
            }
            // Baidu's SDK fetches the ad over the network; this stub adds a plain grey view
            // instead.
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.LTGRAY);
            ad.setOnClickListener(v -> listener.onAdClick(new JSONObject()));
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdReady(this);
            listener.onAdShow(new JSONObject());
        });
    }

    public static void setAppSid(Context context, String sid) {
        AdSettings.setSid(sid);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
