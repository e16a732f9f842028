// Stand-in for the GDT (Tencent ad network) SDK.
package com.qq.e.ads.nativ;

import android.app.Activity;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Activity activity, ADSize size, String posId, NativeExpressADListener listener) {
        this(activity, size, null, posId, listener);
    }

    /**
     * In this stub size is ignored, while the SDK uses the ADSize to set the width and height of
     * the rendered ads.
     */
    public NativeExpressAD(Activity activity, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        GDTADManager.post(() -> {
            if (!GDTADManager.canFill(appId, posId) || count <= 0) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(activity, listener));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
