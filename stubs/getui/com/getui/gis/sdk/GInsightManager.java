// Stand-in for the Getui GInsight SDK's entry point: no Getui service, so the id it reports is the device's
// OAID from the SDK's inside (com.getui.gis.sdk.cache, .oaid, .config, .device, the project's own files).
package com.getui.gis.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.getui.gis.sdk.cache.ConfigTable;
import com.getui.gis.sdk.config.GisConfig;
import com.getui.gis.sdk.device.DeviceInfo2;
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
     * Loads the stored ids; without a stored OAID the table starts the fetcher on the SDK's one worker. The
     * listener is answered from that worker once the lookup is done: the OAID, or an error when there is none.
     */
    public void init(Context context, final IGInsightEventListener listener) {
        GisConfig.context = context.getApplicationContext();
        ConfigTable.getInstance().loadConfig();
        DeviceInfo2.getInstance().getOaidOptions().execute(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(GisConfig.oaid)) {
                    listener.onError("no oaid");
                } else {
                    listener.onSuccess(GisConfig.oaid);
                }
            }
        });
    }
}
