/*
 * Adapts one configured ad slot to the ad SDK for the banner, draw, native, splash and spot
 * formats. Each get method checks readiness, builds an AdSlot sized from the caller's dimensions,
 * sends request tracking and starts the SDK load with a format-specific load listener. Those load
 * listeners and their interaction listeners read and update this object's tracking data, tag,
 * stored express ad, shown flag and click flag. The splash click flag is consumed in onResume, and
 * onDestroy releases the stored express ad.
 */
package evvitra.cn.tt;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

public class EvvitraTtViewUtils extends EvvitraBaseViewManager {
    /**
     * Created in the constructor only when both dataBean and activity are non-null, and it stays
     * null otherwise.
     */
    private TTAdNative adNative;
    private MulAdData.DataBean dataBean;
    private String codeId;
    public Activity activity;
    private TTNativeExpressAd expressAd;
    /**
     * Set by the interaction listeners after the first impression, and no method here resets it,
     * so impression tracking is sent at most once per instance; the draw listener does not check
     * it.
     */
    private boolean shown;
    private String adTag;
    private final String className = EvvitraTtViewUtils.class.getName();
    /**
     * Fed by the touch listeners set on the banner and splash containers, and passed along with
     * click tracking by the banner, native, splash and spot click handlers.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();
    private EvvitraSplashViewListener splashListener;
    /**
     * Set by SplashInteractionListener on a click and reset in getSplash, and onResume acts on it.
     */
    private boolean clicked;


    public EvvitraTtViewUtils(Activity activity, MulAdData.DataBean dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
        if (dataBean != null) {
            if (activity != null) {
                this.codeId = dataBean.getSlotid();
                TTAdSdk.getAdManager().requestPermissionIfNecessary(activity.getApplication());
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            }
        }
        // The tag is built after the checks, so when dataBean or activity is null, codeId stays
        // null and the tag reads "T_null".
        this.adTag = "T_" + this.codeId;
    }


    @Override
    public void getBannerView(final ViewGroup adContainer, int width, int height, final EvvitraBannerViewListener listener) {
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, adTag, adContainer, listener)) return;
        // Returns false so the event is only recorded in monitorEvent and is never consumed.
        adContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (monitorEvent != null) monitorEvent.onTouch(event);
                return false;
            }
        });
        // The defaults are in dp, and each positive pixel dimension is converted by px2dip. For
        // example, a width of 1080 px at density 3.0 gives 360 dp, while a value of 0 keeps 600 or
        // 150.
        float expressViewWidth = 600, expressViewHeight = 150;
        if (width > 0) expressViewWidth = px2dip(width);
        if (height > 0) expressViewHeight = px2dip(height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .build();

        //请求监控
        if (dataBean != null) EvvitraMultUtils.submitMulADBehavior(null,dataBean.getReq_tracking());


        adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this,adContainer,listener));
    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener listener) {

    }

    @Override
    public void showBannerView(ViewGroup adContainer, EvvitraSplashViewListener listener) {

    }

    @Override
    public void getDraw(int width, int height, int num, final EvvitraDrawViewListener listener) {
        // Only this method checks adNative directly, and it fails with code 10 before any request
        // tracking is sent.
        if (adNative == null) {
            getRequestFailedToNextAD(adTag, 10, "广告参数无效");
            return;
        }
        float expressViewWidth = 1080, expressViewHeight = 1920;
        // Both dimensions must be positive to replace the 1080 by 1920 default, and they are then
        // used as given, without px2dip. For example, a width of 720 with a height of 0 keeps the
        // default.
        if (width > 0 && height > 0) {
            expressViewWidth = width;
            expressViewHeight = height;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(num)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(1080, 1920)
                .build();


        //请求监控
        if (dataBean != null) EvvitraMultUtils.submitMulADBehavior(null,dataBean.getReq_tracking());

        adNative.loadExpressDrawFeedAd(adSlot, new DrawLoadListener(this,listener));
    }


    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener listenerNative, final NativeAdStatusChangeListener listenerStatus) {
        if (EvvitraMultUtils.isNativeNotReady(dataBean, activity, adTag, listenerNative)) return;

        float expressViewWidth = 640, expressViewHeight = 320;
        if (width > 0) expressViewWidth = px2dip(width);
        // Only the width is converted to dp; the height is used as given and reaches only the
        // image size, because the express view height is passed as 0.
        if (height > 0) expressViewHeight = height;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .build();


        //请求监控
        if (dataBean != null) EvvitraMultUtils.submitMulADBehavior(null,dataBean.getReq_tracking());

        adNative.loadNativeExpressAd(adSlot, new NativeLoadListener(this,listenerNative,listenerStatus));
    }

    @Override
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener listenerNative, final NativeAdStatusChangeListener listenerStatus) {

    }

    @Override
    public void showSplash(ViewGroup adContainer) {

    }

    @Override
    public void loadSplash(int width, int height, TextView skipview, Class<?> mainActicity, boolean isShowSkip, EvvitraSplashViewListener listener) {

    }

    @Override
    public void getSplash(final ViewGroup adContainer, final TextView skipView, int width, int height, boolean isShowSkip, final EvvitraSplashViewListener listener) {
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, adTag, adContainer, listener)) return;
        // The listener is kept so that onResume can close the splash after a click, and clicked is
        // cleared so that a click from an earlier splash does not trigger that.
        splashListener = listener;
        clicked = false;
        adContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) monitorEvent.onTouch(event);
                return false;
            }
        });
        float expressViewWidth = 1080, expressViewHeight = 1920;
        if (width > 0) expressViewWidth = px2dip(width);
        // Only the image size is set for a splash, with the width in dp and the height as given.
        if (height > 0) expressViewHeight = height;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .build();


        //请求监控
        if (dataBean != null) EvvitraMultUtils.submitMulADBehavior(null,dataBean.getReq_tracking());

        // The 2000 argument is the load wait in milliseconds; if it passes,
        // SplashLoadListener.onTimeout reports the failure.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this,listener,adContainer,skipView),2000);
    }

    @Override
    public void getSpot(int width, int height, final EvvitraSpotViewListener listener) {

        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, adTag, listener)) return;
        float expressViewWidth = 640, expressViewHeight = 320;
        // Uses the same sizing as getNative: the width is converted to dp, the height is used as
        // given, and the express height is passed as 0.
        if (width > 0) expressViewWidth = px2dip(width);
        if (height > 0) expressViewHeight = height;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .build();


        //请求监控
        if (dataBean != null) EvvitraMultUtils.submitMulADBehavior(null,dataBean.getReq_tracking());

        adNative.loadInteractionExpressAd(adSlot, new SpotLoadListener(this,listener));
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
        // Acts only after a splash click: on return to the activity, the splash listener gets
        // onSplashClosed and then next(activity) is called.
        if (clicked) {
            if (splashListener != null) splashListener.onSplashClosed(adTag);
            next(activity);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the ad last stored via setExpressAd by the banner, native or spot load
        // listener.
        if (expressAd != null) {
            //调用destroy()方法释放
            expressAd.destroy();
        }
    }

    public int px2dip(float pxValue) {
        // Without an activity there is no density to use, so the value is only truncated.
        if (activity == null) return (int) pxValue;
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value. For example, 100 px at
        // density 3.0 gives 33.33 + 0.5, which truncates to 33, and 200 px gives 67.17, which
        // truncates to 67.
        return (int) (pxValue / scale + 0.5f);
    }

    public String getAdTag() {
        return adTag;
    }

    public MulAdData.DataBean getDataBean() {
        return dataBean;
    }

    public MonitorEvent getMonitorEvent() {
        return monitorEvent;
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getClassName() {
        return className;
    }

    void renderAd(TTNativeExpressAd ad, boolean flag, ViewGroup container) {
    }

}
