/*
 * Handles a native express load. The first returned ad is stored on EvvitraTtViewUtils, response
 * tracking is sent, an interaction listener is attached (plus a download listener for
 * download-type ads), and the ad is rendered; the caller learns of success from
 * NativeInteractionListener. This class's listener and statusListener fields are read by those
 * child listeners.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

public class NativeLoadListener implements TTAdNative.NativeExpressAdListener {
    public final EvvitraTtViewUtils utils;
    public final EvvitraNativeViewListener listener;
    public final NativeAdStatusChangeListener statusListener;

    public NativeLoadListener(EvvitraTtViewUtils utils, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusListener) {
        this.utils = utils;
        this.listener = listener;
        this.statusListener = statusListener;
    }

    @Override
    public void onError(int code, String msg) {
        utils.getRequestFailedToNextAD(utils.getAdTag(), code, msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Null or empty results fail with code 16 before any ad is stored or tracked.
        if (ads == null || ads.size() == 0) {
            utils.getRequestFailedToNextAD(utils.getAdTag(), 16, "请求未获取到数据");
            return;
        }
        utils.setExpressAd(ads.get(0));
        //请求成功监控
        if (utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,utils.getDataBean().getResp_tracking());
        utils.getExpressAd().setExpressInteractionListener(new NativeInteractionListener(this));
        // 4: 下载类广告
        if (utils.getExpressAd().getInteractionType() == 4) {
            utils.getExpressAd().setDownloadListener(new NativeDownloadListener(this));
        }
        // render() comes after the listeners are attached so that the render callbacks reach
        // NativeInteractionListener.
        utils.getExpressAd().render();

    }
}
