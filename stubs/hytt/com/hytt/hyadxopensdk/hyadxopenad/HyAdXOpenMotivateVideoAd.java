// Stand-in for the Hy ADX open ad SDK.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.expoid.ErrCode;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

/** A reward video that plays to its end at once when shown. */
public class HyAdXOpenMotivateVideoAd {
    private final String slotId;
    private final HyAdXOpenListener listener;
    private boolean ready;

    public HyAdXOpenMotivateVideoAd(Activity activity, String slotId, HyAdXOpenListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        HyAdXOpenSdk sdk = HyAdXOpenSdk.getInstance();
        sdk.post(() -> {
            ready = sdk.canFill(slotId);
            if (!ready) {
                listener.failed(ErrCode.NO_AD);
                return;
            }
            listener.success();
            listener.onLoad(true);
            listener.onReady();
        });
    }

    public void show() {
        if (!ready) {
            listener.failed(ErrCode.NO_AD);
            return;
        }
        ready = false;
        listener.onStart();
        HyAdXOpenSdk.getInstance().post(() -> {
            listener.onFinish();
            listener.onReward();
            listener.close();
        });
    }
}
