/*
 * Adapts one ad SDK's banner, interstitial and splash units to the base view manager's callbacks,
 * driven by a primary and an optional secondary data bean. Each entry point first asks
 * EvvitraMultUtils whether the slot is ready and returns early if not. It then submits request
 * tracking, builds placement parameters from slotId and a computed size, creates the SDK ad with
 * an AdLoadListener and loads it. Listener events become response, impression and click tracking
 * for both beans and calls on the caller's listener keyed by placementKey, while load or render
 * failures go to the base class's failure handler. Splash work is deferred to SplashRunnable,
 * which together with SplashAdListener reads and writes this manager's fields through the static
 * accessors.
 */
package jd.evvitra.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.ad.sdk.work.JadPlacementParams;

import adsdk.internal.ads.core.units.AdLoadListener;
import adsdk.internal.ads.core.units.banner.BannerAd;
import adsdk.internal.ads.core.units.interstitial.InterstitialAd;
import adsdk.internal.ads.core.units.splash.SplashAd;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ScreenUtils;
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

/**
 * 京东SDK管理工具类
 *
 */
public class JdAdViewManager extends EvvitraBaseViewManager {

    /**
     * SDK ad objects created by getBannerView, getSpot and, through setSplashAd, SplashRunnable;
     * each call replaces the instance stored before.
     */
    public BannerAd bannerAd;
    public InterstitialAd spotAd;
    public SplashAd splashAd;
    public Activity activity;
    /**
     * Tracking URLs come from primaryData, with secondaryData's added only when it is non-null;
     * nothing is submitted when primaryData is null.
     */
    public MulAdData.DataBean primaryData;//主要
    public MulAdData.DataBean secondaryData;//次要
    public String slotId;
    public String placementKey;
    /**
     * SplashAdListener sets these to true, on render success and on dismissal respectively; this
     * class only declares them.
     */
    public boolean splashShown;
    public boolean splashDismissed;
    /**
     * Holds the listener of the latest getSplash call; SplashRunnable also receives the same
     * listener directly.
     */
    public EvvitraSplashViewListener splashListener2;
    public final String tag=JdAdViewManager.class.getName();
    /**
     * Collects touch events from the ad containers so that click tracking can be submitted
     * together with them.
     */
    public MonitorEvent monitorEvent=new MonitorEvent();
    /**
     * SplashAdListener reads this to decide whether a dismissed splash reports closing and moves
     * on to the next ad.
     */
    public boolean autoNext=true;

    /**
     * Reads the slot id from primaryData and derives placementKey as "JD_" plus that id, e.g. slot
     * 123 gives "JD_123"; when primaryData is null slotId stays null and string concatenation
     * makes the key "JD_null".
     */
    public JdAdViewManager(Activity activity,boolean autoNext, MulAdData.DataBean primaryData, MulAdData.DataBean secondaryData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        if (this.primaryData!=null){
            String appid =this.primaryData.getAppid();
            slotId = this.primaryData.getSlotid();

        }
        placementKey="JD_"+slotId;
    }

    // Accessors used by the splash runnable and its listener
    public static MonitorEvent getMonitorEvent(JdAdViewManager manager) {
        return manager.monitorEvent;
    }

    public static String getTag(JdAdViewManager manager) {
        return manager.tag;
    }

    public static MulAdData.DataBean getPrimaryData(JdAdViewManager manager) {
        return manager.primaryData;
    }

    public static MulAdData.DataBean getSecondaryData(JdAdViewManager manager) {
        return manager.secondaryData;
    }

    public static String getPlacementKey(JdAdViewManager manager) {
        return manager.placementKey;
    }

    public static String getSlotId(JdAdViewManager manager) {
        return manager.slotId;
    }

    public static SplashAd getSplashAd(JdAdViewManager manager) {
        return manager.splashAd;
    }

    /**
     * Stores the ad on the manager and returns the same instance to the caller.
     */
    public static SplashAd setSplashAd(JdAdViewManager manager, SplashAd splashAd) {
        manager.splashAd = splashAd;
        return splashAd;
    }

    /**
     * Loads a banner sized from the screen width and, once the SDK renders it, places the rendered
     * view centered in containerView.
     */
    @Override
    public void getBannerView(final ViewGroup containerView, int observeRate, final int width, final EvvitraBannerViewListener bannerViewListener) {
        // 如果请求失败，  执行下一个
        if (EvvitraMultUtils.isBannerNotReady(primaryData, activity, placementKey, containerView, bannerViewListener)) {
            return;
        }
        // Returning false leaves the touch unconsumed, so the container and its children still
        // handle it while monitorEvent records it for later click tracking.
        containerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        // Request tracking is sent before the SDK call, so it is submitted even if the load later
        // fails.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    primaryData.getReq_tracking(),
                    secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        int screenWidth = ScreenUtils.getScreenWidthDip(activity);//px转dp
        // Fixed 600:150 aspect, e.g. a 360 dp wide screen gives 360*150/600 = 90 dp; integer
        // division drops any remainder.
        int screenHeight = screenWidth * 150 / 600;
        final JadPlacementParams placementParams = new JadPlacementParams.b()
                .b(slotId)
                .c(screenWidth,screenHeight)
                .d(true)
                .a();//设置广告位参数


        bannerAd = new BannerAd(activity, placementParams, new AdLoadListener() {
            @Override
            public void onAdRenderSuccess(View view) {
                AppUtil.log(tag,"BannerAd Render Success");
               // A view that already has a parent cannot be added to another one, so it is
               // detached first; the container is then cleared so only this banner remains,
               // centered at wrap-content size. Any exception here is only logged, not reported as
               // a failure.
               try {
                   if (view.getParent()!=null){
                       ((ViewGroup)(view.getParent())).removeView(view);
                   }
                   containerView.removeAllViews();
                   RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                           ViewGroup.LayoutParams.WRAP_CONTENT,
                           ViewGroup.LayoutParams.WRAP_CONTENT);
                   layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                   containerView.addView(view,layoutParams);

               }catch (Exception e){
                   AppUtil.log(tag,"Exception:"+e.getMessage());
               }

            }

            @Override
            public void onAdRenderFailed(String S) {
                AppUtil.log(tag,"onAdRenderFailed:"+S);
                // Render and load failures both report code -1 with the SDK's message through the
                // base class's failure path.
                getRequestFailedToNextAD(placementKey, -1, S);
            }

            @Override
            public void onAdDismissed() {
                AppUtil.log(tag,"onADClosed+++");

                if (bannerViewListener != null) {
                    bannerViewListener.onBannerClose(placementKey);
                }
            }

            @Override
            public void onAdClicked() {
                AppUtil.log(tag,"onADClicked+++");

                if (primaryData != null) {
                    // Only click tracking passes monitorEvent, so the touches recorded on the
                    // container go with the click report.
                    EvvitraMultUtils.submitMulADBehavior(monitorEvent,
                            primaryData.getClk_tracking(),
                            secondaryData == null ? null : secondaryData.getClk_tracking());
                }
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerClicked(placementKey);

                }
            }

            @Override
            public void onAdExposure() {
                AppUtil.log(tag,"onADExposure+++");

                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getImp_tracking(),
                            secondaryData == null ? null : secondaryData.getImp_tracking());
                }
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerShowSuccess(placementKey);
                }

            }

            @Override
            public void onAdLoadFailed( String S) {
                //失败
                getRequestFailedToNextAD(placementKey, -1, S);
            }

            @Override
            public void onAdLoadSuccess() {
                //成功
                AppUtil.log(tag,"JDBannerAd Load Success");
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getResp_tracking(),
                            secondaryData == null ? null : secondaryData.getResp_tracking());
                }

                if (bannerViewListener != null) {
                    // -1 is passed for both numeric arguments, the same value used in the failure
                    // calls.
                    bannerViewListener.onBannerRequestSuccess(placementKey, -1, -1);
                }
            }
        });

        // Nothing is requested until load(); the listener given to the constructor receives every
        // later event.
        bannerAd.load();
    }

    @Override
    public void loadBannerView(int observeRate,int width, final EvvitraSplashViewListener splashListener) {

    }

    @Override
    public void showBannerView(ViewGroup containerView, final EvvitraSplashViewListener splashListener) {

    }

    @Override
    public void getDraw(int AdCount, int observeRate, final int width, final EvvitraDrawViewListener drawViewListener) {

    }

    @Override
    public void getNative(int observeRate, final int width, final EvvitraNativeViewListener nativeViewListener, final NativeAdStatusChangeListener nativeAdStatusChangeListener) {

    }

    @Override
    public void getNativeSelfRender(int adCount, int observeRate, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {

    }


    /**
     * Stores the listener, wires touch monitoring and request tracking, then hands creation and
     * loading of the splash ad to a SplashRunnable posted on the container.
     */
    @Override
    public void getSplash(final ViewGroup containerView, final TextView skipTextView, int observeRate, int timeOut, boolean autoNext, final EvvitraSplashViewListener splashListener)  {
        // 如果请求失败，  执行下一个
        if (EvvitraMultUtils.isSplashNotReady(primaryData, activity, placementKey, containerView, splashListener)) {
            return;
        }
        splashListener2=splashListener;
        containerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    primaryData.getReq_tracking(),
                    secondaryData == null ? null : secondaryData.getReq_tracking());
        }


        // Posting delays the work until the container's message queue runs, giving layout a chance
        // to assign the width and height that SplashRunnable turns into the ad size; read
        // immediately, they could still be zero.
        containerView.post(new SplashRunnable(this,containerView,splashListener,skipTextView));


    }
    @Override
    public void loadSplash(int width, int height, TextView skipTextView, Class<?> cls, boolean autoNext, EvvitraSplashViewListener splashListener) {

    }

    @Override
    public void showSplash(ViewGroup containerView) {

    }

    /**
     * Loads an interstitial sized from the screen width; unlike the banner path, this code adds
     * the rendered view to nothing and reports render success straight to the listener.
     */
    @Override
    public void getSpot(int width, int height,final EvvitraSpotViewListener spotViewListener) {
        // 如果请求失败， 执行下一个
        if (EvvitraMultUtils.isSpotNotReady(primaryData, activity, placementKey, spotViewListener)) {
            return;
        }
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    primaryData.getReq_tracking(),
                    secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        int screenWidth = ScreenUtils.getScreenWidthDip(activity);
        // Height is two thirds of the width, e.g. 360 dp wide gives 360*2/3 = 240 dp.
        int screenHeight = screenWidth * 2 / 3;
        final JadPlacementParams placementParams = new JadPlacementParams.b()
                .b(slotId)
                .c(screenWidth, screenHeight)
                .d(false)
                .a();//设置广告位参数
        spotAd = new InterstitialAd(activity, placementParams, new AdLoadListener() {

            @Override
            public void onAdLoadFailed(String S) {
                AppUtil.log(tag,"InterstitialAd Load onAdLoadFailed "+S);

                getRequestFailedToNextAD(placementKey, -1, S);
            }

            @Override
            public void onAdLoadSuccess() {
                AppUtil.log(tag,"InterstitialAd Load Success");
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getResp_tracking(),
                            secondaryData == null ? null : secondaryData.getResp_tracking());
                }
                if (spotViewListener != null) {
                    // -1 is passed for all three numeric arguments.
                    spotViewListener.onSpotRequestSuccess(placementKey, -1, -1, -1);
                }
            }

            @Override
            public void onAdRenderSuccess(View view) {
                AppUtil.log(tag,"InterstitialAd Render Success");

                if (spotViewListener != null) {
                    spotViewListener.onSpotShowSuccess(placementKey);
                }
            }

            @Override
            public void onAdRenderFailed(String S) {
                AppUtil.log(tag,"InterstitialAd Render Failed");

                getRequestFailedToNextAD(placementKey, -1, S);
            }

            // Exposure only submits impression tracking; the spot listener gets no callback for
            // it.
            @Override
            public void onAdExposure() {
                AppUtil.log(tag,"InterstitialAd  onAdExposure");

                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null,
                            primaryData.getImp_tracking(),
                            secondaryData == null ? null : secondaryData.getImp_tracking());
                }
            }

            @Override
            public void onAdClicked() {
                AppUtil.log(tag,"InterstitialAd Clicked");

                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(monitorEvent,
                            primaryData.getClk_tracking(),
                            secondaryData == null ? null : secondaryData.getClk_tracking());
                }
                if (spotViewListener != null) {
                    spotViewListener.onSpotClicked(placementKey);
                }
            }

            // Closing is only forwarded to the listener; spotAd stays referenced until a later
            // getSpot call replaces it.
            @Override
            public void onAdDismissed() {
                AppUtil.log(tag,"InterstitialAd Dismissed");

                if (spotViewListener != null) {
                    spotViewListener.onSpotClosed(placementKey);
                }
            }

        });

        // The request starts here, and results arrive through the listener attached above.
        spotAd.load();
    }

    @Override
    public void loadSpot(int adCount, int observeRate, EvvitraSpotViewListener spotViewListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotViewListener) {

    }

    @Override
    public void loadContent(EvvitraContentViewListener advContentViewListener) {

    }

    /**
     * These lifecycle hooks do nothing, so this class does not pause or resume the ad objects it
     * holds.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

}
