// Stand-in for the WN ad SDK's main-thread handler (com.pelridex.sdk.ad.utils): messages go to its callback.
package com.pelridex.sdk.ad.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {

    public interface Callback {
        void handleMessage(Message msg);
    }

    private final Callback callback;

    public CallbackHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
