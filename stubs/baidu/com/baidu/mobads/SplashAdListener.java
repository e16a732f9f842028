// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import org.json.JSONObject;

public abstract class SplashAdListener {
    public void onAdDismissed() {
    }

    public void onAdClick(JSONObject info) {
    }

    public void onAdFailed(String reason) {
    }

    public void onAdPresent() {
    }

    public void onLpShow(int type) {
    }

    public void onLpClosed() {
    }

    public void onLog(String log) {
    }
}
