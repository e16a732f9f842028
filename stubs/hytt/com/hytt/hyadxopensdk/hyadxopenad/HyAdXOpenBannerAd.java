// Stand-in for the Hy ADX open ad SDK.
package com.hytt.hyadxopensdk.hyadxopenad;

import android.app.Activity;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.expoid.ErrCode;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;

/** A plain banner slot: loads and reports; the size is kept as asked. */
public class HyAdXOpenBannerAd {
    private final Activity activity;
    private final String slotId;
    private final int width;
    private final int height;
    private final HyAdXOpenBannerListener listener;

    public HyAdXOpenBannerAd(Activity activity, String slotId, int width, int height, HyAdXOpenBannerListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void load() {
        HyAdXOpenSdk sdk = HyAdXOpenSdk.getInstance();
        sdk.post(() -> {
            if (!sdk.canFill(slotId)) {
                listener.failed(ErrCode.NO_AD);
                return;
            }
            listener.onLoad(true);
            listener.onReady();
            listener.success();
        });
    }

}
