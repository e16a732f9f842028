/*
 * Relays a spot express ad's callbacks to the caller's spot listener. A successful render reports
 * request success and immediately shows the ad on the activity, the first show sends impression
 * tracking, clicks send click tracking with the touch data, and dismissal reports closing. Render
 * failures go to getRequestFailedToNextAD.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.EvvitraMultUtils;

public class SpotInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final SpotLoadListener loadListener;

    public SpotInteractionListener(SpotLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(loadListener.utils.getMonitorEvent(),
                    loadListener.utils.getDataBean().getClk_tracking());
        if (loadListener.listener!=null)  loadListener.listener.onSpotClicked(loadListener.utils.getAdTag());
    }

    @Override
    public void onAdShow(View view, int type) {
        // The shared shown flag keeps impression tracking and onSpotShowSuccess to the first
        // onAdShow only.
        if (loadListener.utils.isShown()) return;
        if (loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,loadListener.utils.getDataBean().getImp_tracking());
        if (loadListener.listener!=null) loadListener.listener.onSpotShowSuccess(loadListener.utils.getAdTag());
        loadListener.utils.setShown(true);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.utils.getRequestFailedToNextAD(loadListener.utils.getAdTag(), code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (loadListener.listener!=null) loadListener.listener.onSpotRequestSuccess(loadListener.utils.getAdTag(), -1, -1, -1);
        // Shows the ad that SpotLoadListener stored, which is the one just rendered, so display
        // starts without any further call from the caller.
        loadListener.utils.getExpressAd().showInteractionExpressAd(loadListener.utils.activity);
    }

    @Override
    public void onAdDismiss() {
        if (loadListener.listener!=null) loadListener.listener.onSpotClosed(loadListener.utils.getAdTag());
    }
}
