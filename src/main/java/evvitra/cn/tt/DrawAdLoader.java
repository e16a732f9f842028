/*
 * Defers rendering of one draw ad until the NativeDrawAd it is registered on calls
 * onNativeLoadListener, and then attaches a DrawInteractionListener and renders the ad.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.draw.EvvitraDrawLoadListener;
import evvitra.cn.inter.javabean.NativeDrawAd;

public class DrawAdLoader implements EvvitraDrawLoadListener {
    public final DrawLoadListener loadListener;
    public final TTNativeExpressAd ad;
    public final NativeDrawAd drawAd;

    public DrawAdLoader(DrawLoadListener loadListener, TTNativeExpressAd ad, NativeDrawAd drawAd) {
        this.loadListener = loadListener;
        this.ad = ad;
        this.drawAd = drawAd;
    }

    @Override
    public void onNativeLoadListener() {
        AppUtil.log(loadListener.utils.getClassName(), "onNativeLoadListener : 加载广告");
        // The listener is attached before render() so that none of its render callbacks are
        // missed.
        ad.setExpressInteractionListener(new DrawInteractionListener(this));
        ad.render();
    }
}
