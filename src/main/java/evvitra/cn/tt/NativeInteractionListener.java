/*
 * Relays one native express ad's render and interaction callbacks to the caller. A successful
 * render wraps the view in NativeFeedsData for the caller, the first show sends impression
 * tracking plus two caller events, and clicks send click tracking with the touch data. State comes
 * from EvvitraTtViewUtils through the owning NativeLoadListener.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.javabean.NativeFeedsData;

public class NativeInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final NativeLoadListener loadListener;

    public NativeInteractionListener(NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(loadListener.utils.getMonitorEvent(),
                    loadListener.utils.getDataBean().getClk_tracking());
        if (loadListener.listener!=null) loadListener.listener.onNativeClicked(loadListener.utils.getAdTag());
    }

    @Override
    public void onAdShow(View view, int type) {
        // Returning early on the shared shown flag means repeated onAdShow calls send no tracking
        // and no events, and the flag is set last.
        if (loadListener.utils.isShown()) return;
        if (loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,loadListener.utils.getDataBean().getImp_tracking());
        if (loadListener.listener!=null) loadListener.listener.onNativeShowSuccess(loadListener.utils.getAdTag());
        if (loadListener.listener!=null) loadListener.listener.onNativeExposure(loadListener.utils.getAdTag());
        loadListener.utils.setShown(true);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.utils.getRequestFailedToNextAD(loadListener.utils.getAdTag(), code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Request success is reported only after rendering, with the rendered view carried inside
        // NativeFeedsData.
        NativeFeedsData nativeFeedsData = new NativeFeedsData();
        nativeFeedsData.setNativeExposuredCallback(new NativeExposureCallback(this));

        nativeFeedsData.setNativeView(view);
        if (loadListener.listener!=null) loadListener.listener.onNativeRequestSuccess(loadListener.utils.getAdTag(), nativeFeedsData);
    }

}
