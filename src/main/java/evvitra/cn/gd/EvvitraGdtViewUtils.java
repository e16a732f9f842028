/*
 * Loads and shows banner, splash, interstitial, template-native and self-rendered native ads
 * through the ad SDK, and reports each stage to a caller listener and to tracking URL lists. The
 * constructor reads appId and slotId from primaryData, initializes the SDK and builds adKey, which
 * every listener callback and failure hand-off carries. Most get* methods check readiness, record
 * touches into monitorEvent, create the SDK object with a callback, submit request tracking and
 * then start the load. Responses, exposures and clicks submit the matching tracking lists of
 * primaryData and fallbackData, and SDK failures go to the inherited hand-off methods. The active,
 * presented and dismissed flags let onPause and onResume decide when a finished splash calls
 * next(activity).
 */
package evvitra.cn.gd;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeFeeds;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.NativeSelfRenderExposuredCallback;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * 广点通多层加载的实现
 *
 */

public class EvvitraGdtViewUtils extends EvvitraBaseViewManager {

    /**
     * Tag for AppUtil.log calls; it is the fully qualified class name.
     */
    private final String logTag = EvvitraGdtViewUtils.class.getName();
    /**
     * Kept as a field so onDestroy can destroy the banner; each getBannerView call replaces it.
     */
    private UnifiedBannerView bannerView;
    /**
     * Context passed to every SDK constructor, to NativeAdContainer and to next() after the splash
     * closes.
     */
    public Activity activity;
    /**
     * Saved by getSplash so that onResume can still deliver onSplashClosed when the splash was
     * dismissed while paused.
     */
    private EvvitraSplashViewListener splashListener4;
    /**
     * Held in a field because onADReceive shows the ad through this reference and onDestroy
     * destroys it.
     */
    private UnifiedInterstitialAD interstitialAd;
    /**
     * First self-rendered ad from the latest getNativeSelfRender load; each load overwrites it.
     */
    private NativeUnifiedADData nativeUnifiedAdData;
    /**
     * Loader for self-rendered native ads, created anew by each getNativeSelfRender call.
     */
    private NativeUnifiedAD nativeUnifiedAd;
    /**
     * Collects touch events from every touch listener this instance attaches; only the click
     * tracking submissions pass it on, and all other submissions pass null.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();
    /**
     * Cleared by onPause and set again by onResume; while it is false a splash dismissal does not
     * close or navigate.
     */
    public boolean active = true;
    /**
     * Set once the splash is shown; onResume only finishes a dismissal when this is true.
     */
    public boolean presented = false;
    /**
     * Set when the splash is dismissed and cleared once onSplashClosed is delivered. Example: the
     * user leaves during the splash, onPause sets active false, the SDK dismisses and dismissed
     * stays true, then onResume delivers the close and next() exactly once.
     */
    public boolean dismissed = false;
    /**
     * Limits impression tracking to one submission per instance and is shared by template and
     * self-rendered natives; it stays false when primaryData is null, and onNativeExposure still
     * fires on every exposure.
     */
    private boolean exposured = false;

    /**
     * Supplies appId, slotId and the primary request, response, impression and click tracking
     * lists.
     */
    private MulAdData.DataBean primaryData;
    /**
     * Optional; when null, every tracking submission passes null as the second list.
     */
    private MulAdData.DataBean fallbackData;
    /**
     * Read from primaryData; stays null when primaryData is null.
     */
    private String appId;
    private String slotId;
    /**
     * Key reported to listeners and failure hand-offs; it is built in the constructor.
     */
    private String adKey;


    /**
     * 各个广告方的SDK初始化(如有需要)
     */
    public EvvitraGdtViewUtils(Activity activity, boolean debug, MulAdData.DataBean primaryData, MulAdData.DataBean fallbackData) {
        this.activity = activity;
        this.primaryData = primaryData;
        this.fallbackData = fallbackData;
        // The SDK is initialized only when primaryData exists; otherwise appId and slotId stay
        // null.
        if (primaryData != null) {
            appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            GDTADManager.getInstance().initWith(activity, appId);

        }
        // A slot id of 1001 gives "G_1001"; with a null slotId, Java string concatenation gives
        // "G_null".
        adKey = "G_" + slotId;
    }

    @Override
    public void loadBannerView(int adWidth, int adHeight, EvvitraSplashViewListener listener) {
    }

    @Override
    public void showBannerView(ViewGroup viewGroup, EvvitraSplashViewListener listener) {
    }

    /**
     * Builds a banner view, adds it to viewGroup right away and reports load, exposure, click and
     * close to listener; nothing is loaded when the readiness check fails.
     */
    @Override
    public void getBannerView(final ViewGroup viewGroup, int adWidth, int adHeight, final EvvitraBannerViewListener listener) {
        //判断下广告的使用可用性
        if (EvvitraMultUtils.isBannerNotReady(primaryData, activity, adKey, viewGroup, listener)) {
            return;
        }
        // Returning false lets the touch continue to the banner and its children; the listener
        // only records the event for later click tracking.
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });

        // The slot id from primaryData selects the banner placement; callbacks below map SDK
        // events to tracking and listener calls.
        bannerView = new UnifiedBannerView(activity, slotId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // A failed banner request is handed to the base class with adKey and the SDK's
                // error code and message.
                AppUtil.log(logTag, "onNoAD+++" + adError.getErrorCode() + adError.getErrorMsg());
                //广告请求失败
                getRequestFailedToNextAD(adKey, adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                AppUtil.log(logTag, "onADReceiv+++");
                //广告请求成功

                if (primaryData != null) {
                    // Response tracking is submitted before the listener hears of the success.
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(), fallbackData == null ? null : fallbackData.getResp_tracking());
                }
                if (listener != null) {
                    // Both size values are passed as -1.
                    listener.onBannerRequestSuccess(adKey,-1,-1);
                }

            }

            @Override
            public void onADExposure() {
                AppUtil.log(logTag, "onADExposure+++");
                if (primaryData != null) {
                    // Impression tracking and onBannerShowSuccess both follow the SDK exposure
                    // event, not the receive event.
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(), fallbackData == null ? null : fallbackData.getImp_tracking());
                }
                if (listener != null) {
                    listener.onBannerShowSuccess(adKey);
                }
            }

            @Override
            public void onADClosed() {
                AppUtil.log(logTag, "onADClosed+++");
                if (listener != null) {
                    listener.onBannerClose(adKey);
                }
            }

            @Override
            public void onADClicked() {
                AppUtil.log(logTag, "onADClicked+++");
                if (primaryData != null) {
                    // Click tracking is the only submission that passes monitorEvent, which
                    // carries the recorded touches.
                    EvvitraMultUtils.submitMulADBehavior(monitorEvent, primaryData.getClk_tracking(), fallbackData == null ? null : fallbackData.getClk_tracking());
                }
                if (listener != null) {
                    listener.onBannerClicked(adKey);
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        // Request tracking goes out before loadAD so it precedes any response or failure callback.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), fallbackData == null ? null : fallbackData.getReq_tracking());
        }
        bannerView.loadAD();
        // The view is attached before any response arrives, so viewGroup holds it while the ad
        // loads.
        viewGroup.addView(bannerView);
    }

    @Override
    public void loadSplash(int adWidth, int adHeight, TextView tvSkip, Class<?> cls, boolean isNeed, EvvitraSplashViewListener listener) {
    }

    @Override
    public void showSplash(ViewGroup viewGroup) {
    }

    /**
     * Fetches a splash ad into viewGroup with tvSkip as the countdown view; listener hears
     * success, clicks and closure, and closure also triggers next(activity) once the activity is
     * active.
     */
    @Override
    public void getSplash(final ViewGroup viewGroup, final TextView tvSkip, int adWidth, int adHeight, boolean isNeed, final EvvitraSplashViewListener listener) {
        if (EvvitraMultUtils.isSplashNotReady(primaryData, activity, adKey, viewGroup, listener)) {
            return;
        }
        // Stored so onResume can finish a dismissal that happened while paused.
        this.splashListener4 = listener;
        // Records touches for click tracking and returns false so the splash still receives them.
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        // Request tracking is submitted here, before the SplashAD is built and fetched.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), fallbackData == null ? null : fallbackData.getReq_tracking());
        }
        SplashAD splashAd = new SplashAD(activity, tvSkip, slotId, new SplashADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // Splash failures use the splash-specific hand-off, which also receives the
                // activity.
                getSplashRequestFailedToNextAD(activity, adKey, adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(long l) {
                //当广告加载后的回调
            }

            // Response and impression tracking are both submitted on presentation, and the
            // listener receives request success with 0, 0 and then show success in that order.
            @Override
            public void onADPresent() {
                //广告展示后的状态
                presented = true;
                if (tvSkip != null) {
                    tvSkip.setVisibility(View.VISIBLE);
                }
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(), fallbackData == null ? null : fallbackData.getResp_tracking());
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(), fallbackData == null ? null : fallbackData.getImp_tracking());
                }
                if (listener != null) {
                    listener.onSplashRequestSuccess(adKey, 0, 0);
                    listener.onSplashShowSuccess(adKey);
                }
            }

            @Override
            public void onADTick(long l) {
                if (tvSkip != null) {
                    // The tick value is divided by 1000 and rounded; for example 2600 becomes 2.6,
                    // then 3, so the text reads "点击跳过 3".
                    tvSkip.setText(String.format("点击跳过 %d", Math.round(l / 1000f)));
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                //广告被点击
                if (primaryData != null) {
                    // Click tracking carries the touches recorded by the viewGroup listener.
                    EvvitraMultUtils.submitMulADBehavior(monitorEvent, primaryData.getClk_tracking(), fallbackData == null ? null : fallbackData.getClk_tracking());
                }
                if (listener != null) {
                    listener.onSplashClicked(adKey);
                }
            }

            // dismissed is set before the active check; if the activity is paused, or listener is
            // null, it stays true, and onResume acts on it only after a pause.
            @Override
            public void onADDismissed() {
                dismissed = true;
                if (active) {
                    if (listener != null) {
                        // Cleared before closing so a later onResume does not close and navigate a
                        // second time.
                        dismissed = false;
                        listener.onSplashClosed(adKey);
                        //广告展示结束后跳转
                        next(activity);
                    }
                }
            }
        }, 0);
        // Starts the fetch; results arrive through the listener above.
        splashAd.fetchAndShowIn(viewGroup);
    }

    @Override
    public void loadSpot(int adWidth, int adHeight, EvvitraSpotViewListener listener) {
    }

    @Override
    public void showSpot(EvvitraSpotViewListener listener) {
    }

    /**
     * Loads an interstitial and shows it as soon as it is received; tracking and listener calls
     * follow each SDK event.
     */
    @Override
    public void getSpot(int adWidth, int adHeight, final EvvitraSpotViewListener listener) {
        //判断下广告的使用可用性
        if (EvvitraMultUtils.isSpotNotReady(primaryData, activity, adKey, listener)) {
            return;
        }
        // The instance is stored in interstitialAd before loadAD runs, so onADReceive can reach
        // it.
        interstitialAd = new UnifiedInterstitialAD(activity, slotId, new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                //广告请求失败
                getRequestFailedToNextAD(adKey, adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                //广告请求成功后展示
                if (interstitialAd != null) {
                    // show() runs before response tracking and before the listener hears of
                    // request success.
                    interstitialAd.show();
                }
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(), fallbackData == null ? null : fallbackData.getResp_tracking());
                }
                if (listener != null) {
                    // The three size-related values are all passed as -1.
                    listener.onSpotRequestSuccess(adKey,-1,-1,-1);

                }

            }


            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADExposure() {
                // Impression tracking follows exposure, while onSpotShowSuccess is driven by
                // onADOpened instead.
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(), fallbackData == null ? null : fallbackData.getImp_tracking());
                }
            }

            @Override
            public void onADClicked() {
                if (primaryData != null) {
                    EvvitraMultUtils.submitMulADBehavior(monitorEvent, primaryData.getClk_tracking(), fallbackData == null ? null : fallbackData.getClk_tracking());
                }
                if (listener != null) {
                    listener.onSpotClicked(adKey);
                }
            }

            @Override
            public void onADOpened() {
                if (listener != null) {
                    listener.onSpotShowSuccess(adKey);
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Closing only informs the listener; interstitialAd is released in onDestroy.
                if (listener != null) {
                    listener.onSpotClosed(adKey);
                }
            }

        });

        // Request tracking is submitted before loadAD so it precedes the callbacks.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), fallbackData == null ? null : fallbackData.getReq_tracking());
        }
        // Results arrive through the UnifiedInterstitialADListener above.
        interstitialAd.loadAD();
    }

    @Override
    public void loadContent(EvvitraContentViewListener listener) {
    }


    /**
     * Loads one template native ad, wraps its view in a NativeFeedsData for the caller and defers
     * rendering until the caller triggers the exposure callback.
     */
    @Override
    public void getNative(int adWidth, int adHeight, final EvvitraNativeViewListener listener, NativeAdStatusChangeListener listenerStatus) {

        //判断下广告的使用可用性
        if (EvvitraMultUtils.isNativeNotReady(primaryData, activity, adKey, listener)) {
            return;
        }


        // The ad is requested at full width with automatic height.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD adManager = new NativeExpressAD(activity, adSize, slotId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                getRequestFailedToNextAD(adKey, adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Only the first view of the list is used; an empty or null list is reported as
                // failure code 16.
                if (adList != null && adList.size() > 0) {
                    final NativeExpressADView view = adList.get(0);
                    NativeFeedsData nativeAdData = new NativeFeedsData();
                    // Rendering waits until the caller signals exposure through this callback,
                    // which then calls render() on the view.
                    nativeAdData.setNativeExposuredCallback(new NativeExposuredCallback() {
                        @Override
                        public void onNativeExposured() {
                            if (view != null) {
                                view.render();
                            }
                        }
                    });
                    if (primaryData != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(), fallbackData == null ? null : fallbackData.getResp_tracking());
                    }
                    // The caller receives the view itself and is responsible for placing it.
                    nativeAdData.setNativeView(view);
                    if (listener != null) {
                        listener.onNativeRequestSuccess(adKey, nativeAdData);
                    }
                } else {
                    //广告请求失败
                    getRequestFailedToNextAD(adKey, 16, "请求未获取到数据");
                }

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A render failure is handed off as a show failure with code 102, not as a request
                // failure.
                getShowFailedToNextAD(adKey, 102, "暂无广告");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                //广告渲染成功
                if (listener != null) {
                    // Render success is what the listener sees as show success.
                    listener.onNativeShowSuccess(adKey);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Impression tracking is submitted at most once per instance because exposured is
                // shared.
                if (!exposured) {
                    if (primaryData != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(), fallbackData == null ? null : fallbackData.getImp_tracking());
                        exposured = true;
                    }
                }
                if (listener != null) {
                    listener.onNativeExposure(adKey);
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (primaryData != null) {
                    // Click tracking passes monitorEvent; this method attaches no touch listener
                    // of its own.
                    EvvitraMultUtils.submitMulADBehavior(monitorEvent, primaryData.getClk_tracking(), fallbackData == null ? null : fallbackData.getClk_tracking());
                }
                if (listener != null) {
                    listener.onNativeClicked(adKey);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });

        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), fallbackData == null ? null : fallbackData.getReq_tracking());
        }
        // Requests a single ad.
        adManager.loadAD(1);
    }

    /**
     * Loads one self-rendered ad, copies its title, description, icon and images into
     * NativeFeedsData, and binds clicks and events only when the caller invokes the self-render
     * callback with its container and action view.
     */
    @Override
    public void getNativeSelfRender(int adWidth, int adHeight, final EvvitraNativeViewListener listener, NativeAdStatusChangeListener listenerStatus) {
        nativeUnifiedAd = new NativeUnifiedAD(activity, slotId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Response tracking is submitted only for a non-empty list; an empty one is
                // reported as failure code 16.
                if (list != null && list.size() > 0) {
                    if (primaryData != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(), fallbackData == null ? null : fallbackData.getResp_tracking());
                    }
                    final NativeUnifiedADData data = list.get(0);
                    nativeUnifiedAdData = data;
                    NativeFeedsData nativeAdData = new NativeFeedsData();
                    NativeFeeds nativeFeeds = new NativeFeeds();
                    List<NativeFeeds.IconBean> iconBeans = new ArrayList<>();
                    List<NativeFeeds.ImgBean> imgBeans = new ArrayList<>();

                    // The icon list always gets exactly one entry, even when the icon URL is null.
                    NativeFeeds.IconBean oneIcon = new NativeFeeds.IconBean();
                    oneIcon.setUrl(data.getIconUrl());
                    iconBeans.add(oneIcon);
                    nativeFeeds.setIcon(iconBeans);
                    List<String> urls = data.getImgList();
                    // The image list is set on nativeFeeds only when the ad has at least one image
                    // URL.
                    if (urls != null && urls.size() > 0) {
                        NativeFeeds.ImgBean one;
                        for (int m = 0, l = urls.size(); m < l; m++) {
                            one = new NativeFeeds.ImgBean();
                            one.setUrl(urls.get(m));
                            imgBeans.add(one);
                        }
                        nativeFeeds.setImg(imgBeans);
                    }
                    nativeAdData.setImgurl(data.getImgUrl());
                    nativeAdData.setIcon(data.getIconUrl());
                    nativeFeeds.setTitle(data.getTitle());
                    nativeFeeds.setDesc(data.getDesc());
                    // App ads get a download label, all others a details label; the rating is
                    // always an empty string.
                    nativeFeeds.setButton(data.isAppAd() ? "免费下载" : "查看详情");
                    nativeFeeds.setRating("");
                    nativeAdData.setNativead(nativeFeeds);
                    // Runs when the caller has laid out its own views in viewGroup; view is the
                    // action control whose label updateAdAction changes.
                    nativeAdData.setNativeSelfRenderExposuredCallback(new NativeSelfRenderExposuredCallback() {
                        @Override
                        public void onNativeExposured(ViewGroup viewGroup, final View view) {
                            // When the readiness check fails, nothing is bound and no touch
                            // listeners are attached.
                            if (EvvitraMultUtils.isNativeResourceNotReady(primaryData, viewGroup, view, adKey, listener)) {
                                return;
                            }
                            // Both the group and the action view record touches for click tracking
                            // and return false so taps still reach the ad.
                            viewGroup.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {

                                    if (monitorEvent != null) {
                                        monitorEvent.onTouch(event);
                                    }
                                    return false;
                                }
                            });
                            if (view != null) {
                                view.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {

                                        if (monitorEvent != null) {
                                            monitorEvent.onTouch(event);
                                        }
                                        return false;
                                    }
                                });
                            }
                            // The SDK binds to this container, so the caller's views are moved
                            // inside it.
                            final NativeAdContainer container = new NativeAdContainer(activity);
                            container.setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT)
                            );
                            //把视图转移到NativeAdContainer中
                            int childCount = viewGroup.getChildCount();
                            // Always removing index 0 and appending keeps order: children A, B, C
                            // end up in the container as A, B, C, and the container then becomes
                            // viewGroup's only child.
                            while (childCount > 0) {
                                View childAt = viewGroup.getChildAt(0);
                                viewGroup.removeViewAt(0);
                                container.addView(childAt);
                                childCount = viewGroup.getChildCount();
                            }
                            viewGroup.addView(container);
                            // Both the whole container and the action view are registered as
                            // clickable.
                            List<View> clickViews = new ArrayList<>();
                            clickViews.add(container);
                            if (view != null) {
                                clickViews.add(view);
                            }
                            // 自渲染 需要把整个容器传进去
                            data.bindAdToView(activity, container, null, clickViews);
                            // Exposure, click, error and status events of the bound ad are handled
                            // here.
                            data.setNativeAdEventListener(new NativeADEventListener() {
                                @Override
                                public void onADExposed() {
                                    AppUtil.log(logTag, "onADExposed: 广告曝光");
                                    // Shares the exposured flag with template natives, so only the
                                    // first exposure on this instance is tracked.
                                    if (!exposured) {
                                        if (primaryData != null) {
                                            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(), fallbackData == null ? null : fallbackData.getImp_tracking());
                                            exposured = true;
                                        }
                                    }
                                    if (listener != null) {
                                        listener.onNativeExposure(adKey);
                                    }
                                }

                                @Override
                                public void onADClicked() {
                                    AppUtil.log(logTag, "onAdClicked: 广告被点击");
                                    if (primaryData != null) {
                                        EvvitraMultUtils.submitMulADBehavior(monitorEvent, primaryData.getClk_tracking(), fallbackData == null ? null : fallbackData.getClk_tracking());
                                    }
                                    if (listener != null) {
                                        listener.onNativeClicked(adKey);
                                    }
                                }

                                @Override
                                public void onADError(AdError adError) {
                                    AppUtil.log(logTag, "错误回调 error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                                    // An error after binding is handed off through the
                                    // request-failure path with the SDK code and message.
                                    getRequestFailedToNextAD(adKey, adError.getErrorCode(), adError.getErrorMsg());
                                }

                                @Override
                                public void onADStatusChanged() {
                                    AppUtil.log(logTag, "onADStatusChanged: 广告状态变化");
                                    // Status changes refresh the action view's label from the ad's
                                    // current app status.
                                    if (view != null) {
                                        updateAdAction(view, data);
                                    }
                                }
                            });
                        }
                    });
                    if (listener != null) {
                        // This success and the empty-list failure report adKey followed by slotId,
                        // so slot 1001 gives "G_10011001"; onNoAD below reports plain adKey.
                        listener.onNativeRequestSuccess(adKey + slotId, nativeAdData);
                    }
                } else {
                    //广告请求失败
                    getRequestFailedToNextAD(adKey + slotId, 16, "请求未获取到数据");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // A failed request is handed off with the SDK error code and message.
                getRequestFailedToNextAD(adKey, adError.getErrorCode(), adError.getErrorMsg());
            }
        });

        // Request tracking precedes loadData so it comes before any callback.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null, primaryData.getReq_tracking(), fallbackData == null ? null : fallbackData.getReq_tracking());
        }
        // Requests a single ad.
        nativeUnifiedAd.loadData(1);
    }

    @Override
    public void getDraw(int adWidth, int adHeight, int loadCount, EvvitraDrawViewListener listener) {

    }

    /**
     * Sets the action label from the ad's state: non-app ads read "浏览", and app ads read a label
     * chosen by getAppStatus.
     */
    public static void updateAdAction(View view, NativeUnifiedADData data) {
        Button button = null;
        TextView textView = null;
        boolean isButton = false;

        // Button is checked first because Button is a TextView subclass; any other view type is
        // left unchanged.
        if (view instanceof Button) {
            button = (Button) view;
            isButton = true;
        } else if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            return;
        }
        // Non-app ads always read "浏览", whatever their status.
        if (!data.isAppAd()) {
            if (isButton)
                button.setText("浏览");
            else
                textView.setText("浏览");

            return;
        }
        // Each listed status maps to one label; for example status 4 with progress 35 shows "35%".
        switch (data.getAppStatus()) {
            case 0:
                if (isButton)
                    button.setText("下载");
                else
                    textView.setText("下载");
                break;
            case 1:
                if (isButton)
                    button.setText("启动");
                else
                    textView.setText("启动");
                break;
            case 2:
                if (isButton)
                    button.setText("更新");
                else
                    textView.setText("更新");
                break;
            case 4:
                if (isButton)
                    button.setText(data.getProgress() + "%");
                else
                    textView.setText(data.getProgress() + "%");
                break;
            case 8:
                if (isButton)
                    button.setText("安装");
                else
                    textView.setText("安装");
                break;
            case 16:
                if (isButton)
                    button.setText("下载失败，重新下载");
                else
                    textView.setText("下载失败，重新下载");
                break;
            // Any status not listed, such as 3, falls back to "浏览".
            default:
                if (isButton)
                    button.setText("浏览");
                else
                    textView.setText("浏览");
                break;
        }
    }


    /**
     * Releases the banner and interstitial after the base cleanup; nulling them makes a second
     * call skip both.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Marks the activity inactive so a splash dismissal waits for onResume.
     */
    @Override
    public void onPause() {
        active = false;
    }

    /**
     * After a pause, finishes a splash that was presented and dismissed meanwhile: clears
     * dismissed, delivers onSplashClosed and calls next(activity).
     */
    @Override
    public void onResume() {
        if (!active) {
            active = true;
            // Both flags must hold; a splash dismissed before it was ever presented is not closed
            // here.
            if (presented && dismissed) {
                dismissed = false;
                if (splashListener4 != null) {
                    splashListener4.onSplashClosed(adKey);
                }
                //广告展示结束后跳转
                next(activity);
            }
        }
    }
}
