/*
 * Forwards the ad SDK's callbacks for a rendered banner to the caller's banner listener. It sends
 * click and impression tracking through the shared EvvitraTtViewUtils state, which it reaches via
 * the owning BannerLoadListener.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.utils.EvvitraMultUtils;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerLoadListener loadListener;

    public BannerInteractionListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Click tracking is sent together with the MonitorEvent that the container's touch listener
     * fed, so any recorded touch data travels with the click report.
     */
    @Override
    public void onAdClicked(View view, int type) {
        //点击监控
        if (loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(loadListener.utils.getMonitorEvent(), loadListener.utils.getDataBean().getClk_tracking());

        if (loadListener.listener!=null)  loadListener.listener.onBannerClicked(loadListener.utils.getAdTag());

    }

    @Override
    public void onAdShow(View view, int type) {
        //展示监控
        if (!loadListener.utils.isShown() && loadListener.utils.getDataBean() != null) {
            EvvitraMultUtils.submitMulADBehavior(null,loadListener.utils.getDataBean().getImp_tracking());
            loadListener.utils.setShown(true);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.utils.getRequestFailedToNextAD(loadListener.utils.getAdTag(), code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Anything already in the container is replaced by the rendered view before show success
        // is reported.
        loadListener.container.removeAllViews();
        loadListener.container.addView(view);
        if (loadListener.listener!=null) loadListener.listener.onBannerShowSuccess(loadListener.utils.getAdTag());
    }
}
