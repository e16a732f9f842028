// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): manager handing out loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        // the stand-in needs no runtime permission
    }
}
