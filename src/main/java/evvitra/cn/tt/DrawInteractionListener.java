/*
 * Relays the ad SDK's render and interaction callbacks for one draw ad to the NativeDrawAd's own
 * view listener. Shared tracking data is reached through DrawAdLoader and its DrawLoadListener,
 * and each callback checks the view listener for null before calling it.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

public class DrawInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final DrawAdLoader adLoader;

    public DrawInteractionListener(DrawAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AppUtil.log(adLoader.loadListener.utils.getClassName(), "onAdClicked : " + i);
        if (adLoader.loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,adLoader.loadListener.utils.getDataBean().getClk_tracking());
        if (adLoader.drawAd.getDrawExpressViewListener()!=null) adLoader.drawAd.getDrawExpressViewListener().onDrawClicked(adLoader.loadListener.utils.getAdTag());
    }

    @Override
    public void onAdShow(View view, int i) {
        // No shown guard is applied here, so impression tracking and onDrawShowSuccess are sent on
        // every onAdShow call.
        if (adLoader.loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,adLoader.loadListener.utils.getDataBean().getImp_tracking());
        if (adLoader.drawAd.getDrawExpressViewListener()!=null) adLoader.drawAd.getDrawExpressViewListener().onDrawShowSuccess(adLoader.loadListener.utils.getAdTag());
        AppUtil.log(adLoader.loadListener.utils.getClassName(), "onRenderSuccess : " + i);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppUtil.log(adLoader.loadListener.utils.getClassName(), "onRenderFail : msg" + msg + "code:" + code);
        // Render failures go only to the NativeDrawAd's listener, not to getRequestFailedToNextAD
        // as in the banner, native and spot listeners.
        if (adLoader.drawAd.getDrawExpressViewListener()!=null)
            adLoader.drawAd.getDrawExpressViewListener().onDrawShowFailed(adLoader.loadListener.utils.getAdTag(), code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppUtil.log(adLoader.loadListener.utils.getClassName(), "onRenderSuccess : msg" + (view == null));

        // The view taken from the ad itself is stored on the NativeDrawAd and then passed to
        // onDrawRequestSuccess, so request success is reported only after rendering.
        adLoader.drawAd.setView(adLoader.ad.getExpressAdView());
        if (adLoader.drawAd.getDrawExpressViewListener()!=null)
            adLoader.drawAd.getDrawExpressViewListener().onDrawRequestSuccess(adLoader.loadListener.utils.getAdTag(), adLoader.ad.getExpressAdView());
    }
}
