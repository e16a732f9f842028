/*
 * Receives the banner load result, sends response tracking, stores the first ad on
 * EvvitraTtViewUtils, attaches a BannerInteractionListener and starts rendering. The view is
 * placed in the container later, in that listener's onRenderSuccess.
 */
package evvitra.cn.tt;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final EvvitraTtViewUtils utils;
    public final ViewGroup container;
    public final EvvitraBannerViewListener listener;

    public BannerLoadListener(EvvitraTtViewUtils utils, ViewGroup container, EvvitraBannerViewListener listener) {
        this.utils = utils;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String msg) {
        // The container is cleared on a load error, so no earlier banner stays visible, before the
        // failure is passed to getRequestFailedToNextAD.
        container.removeAllViews();
        utils.getRequestFailedToNextAD(utils.getAdTag(), code, msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is treated as a failure with code 16 and a fixed message, which is
        // the same handling the native, draw and spot load listeners use.
        if (ads == null || ads.size() == 0) {
            utils.getRequestFailedToNextAD(utils.getAdTag(), 16, "请求未获取到数据");
            return;
        }
        //请求成功监控
        if (utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,utils.getDataBean().getResp_tracking());

        utils.setExpressAd(ads.get(0));
        if (utils.getExpressAd() != null)
            if (listener!=null) listener.onBannerRequestSuccess(utils.getAdTag(), -1, -1);
        // The interaction listener is set before render() so that the render callbacks reach
        // BannerInteractionListener.
        utils.getExpressAd().setExpressInteractionListener(new BannerInteractionListener(this));
        utils.renderAd(utils.getExpressAd(), false, container);
        utils.getExpressAd().render();
    }
}
