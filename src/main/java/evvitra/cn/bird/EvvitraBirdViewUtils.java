/*
 * View adapter for splash, banner, spot and native ads that never fills. Each get method runs the
 * matching readiness check; when it passes, the method sends request tracking and reports no-fill
 * code 102, so the base manager tries the next source. Splash uses its own hand-off that also
 * receives the activity; the other ad types share noFill. The load, show, draw and content methods
 * and the lifecycle hooks are empty, so only the get methods produce callbacks for this source.
 */
package evvitra.cn.bird;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * Bird（天初 SdkAgent）（sdkid 171）：该 SDK 不提供本类广告，请求上报后交给下一个广告源
 */
public class EvvitraBirdViewUtils extends EvvitraBaseViewManager {
    //暂无广告
    private static final int ERROR_NO_AD = 102;
    private static final String ERROR_NO_AD_MSG = "暂无广告";

    private final Activity activity;
    private final MulAdData.DataBean dataBean;
    private final MulAdData.DataBean parentData;
    private final String adKey;

    /**
     * Uses the BIRD_ prefix, so a slot id of 123 gives the key BIRD_123.
     */
    public EvvitraBirdViewUtils(Activity activity, boolean isSecondLevel, MulAdData.DataBean dataBean, MulAdData.DataBean parentData) {
        this(activity, dataBean, parentData, "BIRD_");
    }

    /**
     * 其他同样不提供广告的 SDK 以自己的前缀复用
     */
    protected EvvitraBirdViewUtils(Activity activity, MulAdData.DataBean dataBean, MulAdData.DataBean parentData, String keyPrefix) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.parentData = parentData;
        // A null bean gives a key such as BIRD_null; the readiness checks then report it as a
        // parameter error.
        adKey = keyPrefix + (dataBean == null ? null : dataBean.getSlotid());
    }

    /**
     * Tracking is skipped when there is no bean, but the no-fill report to the next source is
     * always made.
     */
    private void noFill() {
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        }
        getRequestFailedToNextAD(adKey, ERROR_NO_AD, ERROR_NO_AD_MSG);
    }

    @Override
    public void getSplash(ViewGroup viewGroup, TextView skipView, int width, int height, boolean finish, EvvitraSplashViewListener listener) {
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, adKey, viewGroup, listener)) {
            return;
        }
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), parentData == null ? null : parentData.getReq_tracking());
        }
        // Splash skips noFill and uses the splash-specific failure path, which also receives the
        // activity.
        getSplashRequestFailedToNextAD(activity, adKey, ERROR_NO_AD, ERROR_NO_AD_MSG);
    }

    @Override
    public void getBannerView(ViewGroup viewGroup, int width, int height, EvvitraBannerViewListener listener) {
        // The check is negated: noFill runs only when everything is ready; otherwise the check has
        // already reported its error.
        if (!EvvitraMultUtils.isBannerNotReady(dataBean, activity, adKey, viewGroup, listener)) {
            noFill();
        }
    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener listener) {
        if (!EvvitraMultUtils.isSpotNotReady(dataBean, activity, adKey, listener)) {
            noFill();
        }
    }

    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusChangeListener) {
        if (!EvvitraMultUtils.isNativeNotReady(dataBean, activity, adKey, listener)) {
            noFill();
        }
    }

    @Override
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusChangeListener) {
        // Self-rendered native requests take the same path as getNative, so they also end in no
        // fill.
        getNative(width, height, listener, statusChangeListener);
    }

    /**
     * This and the following load and show methods do nothing, so their listeners get no callback
     * from this source.
     */
    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {
    }

    @Override
    public void getDraw(int width, int height, int count, EvvitraDrawViewListener listener) {
    }

    @Override
    public void loadSplash(int width, int height, TextView skipView, Class<?> target, boolean finish, EvvitraSplashViewListener listener) {
    }

    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener listener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
