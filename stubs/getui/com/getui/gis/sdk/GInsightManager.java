// Stand-in for the Getui GInsight SDK: answers as a phone that cannot reach the Getui service.
package com.getui.gis.sdk;

import android.content.Context;

import com.getui.gis.sdk.listener.IGInsightEventListener;

public class GInsightManager {

    private static GInsightManager instance;

    public static synchronized GInsightManager getInstance() {
        if (instance == null) {
            instance = new GInsightManager();
        }
        return instance;
    }

    /**
     * Nothing is reported here, so the channel is not kept.
     */
    public void setInstallChannel(String channel) {
    }

    /**
     * The service that hands out the device's id is not there, so the listener gets an error.
     */
    public void init(Context context, IGInsightEventListener listener) {
        if (listener != null) {
            listener.onError("GInsight service unavailable");
        }
    }
}
