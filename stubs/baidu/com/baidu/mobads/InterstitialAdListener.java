// Stand-in for the Baidu mobile ad SDK.
package com.baidu.mobads;

import org.json.JSONObject;

public abstract class InterstitialAdListener {
    public void onClick(JSONObject info) {
    }

    public void onClose(JSONObject info) {
    }

    public void onAdReady() {
    }

    public void onAdPresent() {
    }

    public void onAdFailed(String reason) {
    }

    public void onClick() {
    }

    public void onAdShow() {
    }

    public void onAdDismiss() {
    }
}
