// Stand-in for the InMobi ad SDK.
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

/** A native ad whose content is plain JSON material. */
public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;
    private JSONObject content;

    public InMobiNative(Activity activity, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The flag is ignored in this stub, unlike InMobi.
     */
    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!InMobiSdk.canFill(placementId)) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus.noFill());
                return;
            }
            content = new JSONObject();
            try {
                content.put("title", "Ad " + placementId);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
            listener.onAdFetchSuccessful(this, info);
            listener.onAdLoadSucceeded(this, info);
            listener.onAdImpressed(this);
        });
    }

    public JSONObject getAdContent() {
        return content;
    }

    /**
     * Pause and resume do nothing in this stub, unlike InMobi.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
        content = null;
    }
}
