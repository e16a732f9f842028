// Stand-in for the WN ad SDK's event tracker (com.pelridex.sdk.ad.tracker): events go to the log.
package com.pelridex.sdk.ad.tracker;

import android.util.Log;

import com.pelridex.sdk.ad.model.AdData;

public class AdTracker {

    private static final String TAG = "WN_TRACK";

    private static void track(String event, AdData adData, String extra) {
        Log.i(TAG, event + " ad=" + (adData == null ? null : adData.adId)
                + " slot=" + (adData == null ? null : adData.slotId) + (extra == null ? "" : " " + extra));
    }

    public static void trackShow(AdData adData) {
        track("show", adData, null);
    }

    public static void trackVideoComplete(AdData adData) {
        track("video_complete", adData, null);
    }

    public static void trackRewardVerify(AdData adData) {
        track("reward_verify", adData, null);
    }

    public static void trackVideoSkip(AdData adData) {
        track("video_skip", adData, null);
    }

    public static void trackPanelShow(AdData adData, int panel) {
        track("panel_show", adData, "panel=" + panel);
    }

    public static void trackError(AdData adData, int code, String msg) {
        track("error", adData, code + " " + msg);
    }

    public static void trackDuration(int page, int kind, long millis) {
        Log.i(TAG, "duration page=" + page + " kind=" + kind + " ms=" + millis);
    }
}
