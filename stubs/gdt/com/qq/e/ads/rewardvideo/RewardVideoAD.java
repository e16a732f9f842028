// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/** A reward video that plays to its end at once when shown. */
public class RewardVideoAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000;
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this(activity, null, posId, listener);
    }

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTADManager.post(() -> {
            loaded = GDTADManager.canFill(appId, posId);
            if (!loaded) {
                listener.onError(AdError.noAd());
                return;
            }
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        if (!loaded || shown) {
            listener.onError(new AdError(4014, "ad not loaded or already shown"));
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        GDTADManager.post(() -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
