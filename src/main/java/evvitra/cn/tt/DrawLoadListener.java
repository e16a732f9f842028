/*
 * Handles a draw feed load. After response tracking, it wraps every returned ad in a NativeDrawAd
 * whose DrawAdLoader renders it on demand, and hands the whole list to the caller's draw listener;
 * load errors and empty results go to getRequestFailedToNextAD.
 */
package evvitra.cn.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.NativeDrawAd;

public class DrawLoadListener implements TTAdNative.NativeExpressAdListener {
    public final EvvitraTtViewUtils utils;
    public final EvvitraDrawViewListener listener;

    public DrawLoadListener(EvvitraTtViewUtils utils, EvvitraDrawViewListener listener) {
        this.utils = utils;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String msg) {
        utils.getRequestFailedToNextAD(utils.getAdTag(), code, msg);
        AppUtil.log(utils.getClassName(), "load error : " + code + ", " + msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list fails with code 16 and returns before any response tracking is
        // sent.
        if (ads == null || ads.size() == 0) {
            utils.getRequestFailedToNextAD(utils.getAdTag(), 16, "请求未获取到数据");
            return;
        }
        //请求成功监控
        if (utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(null,utils.getDataBean().getResp_tracking());
        AppUtil.log(utils.getClassName(), "onNativeExpressAdLoad : " + ads.size());
        // Nothing is rendered in this loop; each ad renders only when its NativeDrawAd triggers
        // the DrawAdLoader set on it.
        List<NativeDrawAd> drawADS = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            ad.setCanInterruptVideoPlay(true);
            NativeDrawAd drawAd = new NativeDrawAd();
            DrawAdLoader adLoader = new DrawAdLoader(this, ad, drawAd);
            drawAd.setEvvitraDrawLoadListener(adLoader);
            drawADS.add(drawAd);
        }
        // Unlike the other load listeners, no ad is stored through setExpressAd, so onDestroy in
        // EvvitraTtViewUtils does not destroy draw ads.
        listener.onDrawExpressAdLoad(utils.getAdTag(), drawADS);
    }
}
