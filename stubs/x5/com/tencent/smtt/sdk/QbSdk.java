// Stand-in for the Tencent X5 browser SDK: there is no X5 core here, so its views use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    /**
     * Reports the core set up and the X5 view not loaded (false): the system WebView serves.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Both callbacks run at once on the calling thread, before this method returns. The
        // Tencent SDK instead reports them later, once its core has loaded in the background.
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
