// Stand-in for the vivo unified push SDK: answers as a phone without the vivo push service.
package com.vivo.push.ups;

import android.content.Context;

import com.vivo.push.PushClient;

public class VUpsManager {

    private static VUpsManager instance;

    public static synchronized VUpsManager getInstance() {
        if (instance == null) {
            instance = new VUpsManager();
        }
        return instance;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        if (callback != null) {
            callback.onResult(new CodeResult(PushClient.STATE_SYSTEM_NOT_SUPPORTED));
        }
    }
}
