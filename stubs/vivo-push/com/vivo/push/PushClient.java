// Stand-in for the vivo push SDK: answers as a phone without the vivo push service.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** The SDK's state for a system that has no vivo push service. */
    public static final int STATE_SYSTEM_NOT_SUPPORTED = 101;

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_SYSTEM_NOT_SUPPORTED);
        }
    }
}
