/*
 * Handles the spot ad load. The first returned ad is stored on EvvitraTtViewUtils, response
 * tracking is sent, a SpotInteractionListener is attached and rendering starts; that listener
 * shows the ad once it has rendered.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

public class SpotLoadListener implements TTAdNative.NativeExpressAdListener {
    public final EvvitraTtViewUtils utils;
    public final EvvitraSpotViewListener listener;

    public SpotLoadListener(EvvitraTtViewUtils utils, EvvitraSpotViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String msg) {
        utils.getRequestFailedToNextAD(utils.getAdTag(), code, msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Null or empty results fail with code 16 before anything is stored or tracked.
        if (ads == null || ads.size() == 0) {
            utils.getRequestFailedToNextAD(utils.getAdTag(), 16, "请求未获取到数据");
            return;
        }
        utils.setExpressAd(ads.get(0));
        if (utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,utils.getDataBean().getResp_tracking());
        // The listener is attached before render() so that render success, which triggers the
        // show, is not missed.
        utils.getExpressAd().setExpressInteractionListener(new SpotInteractionListener(this));
        utils.getExpressAd().render();
    }
}
