/*
 * Bridges OnewaySdk interstitial, splash and feed ads to the EvvitraBaseViewManager listener
 * callbacks. Each SDK event goes to the caller's listener and, where it applies, to the request,
 * response, impression and click tracking URLs of primaryData and secondaryData. The constructor
 * configures the SDK and builds placementKey, which every listener callback passes back. getSpot
 * loads an interstitial and shows it as soon as it is ready, while getSplash shows a splash in the
 * given container and records touches in monitorEvent for click reports. onPause, onResume and the
 * splash finish callback share isActive, splashShown and splashFinished, so closing the splash and
 * calling next waits until the activity is back in front.
 */
package ad.adapter.oneway;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mobi.oneway.export.Ad.OWFeedAd;
import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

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

public class OnewayAdViewManager extends EvvitraBaseViewManager {
    /**
     * Log tag used by the feed ad callbacks in getNative.
     */
    public final String tag = OnewayAdViewManager.class.getName();
    public Activity activity;
    /**
     * Kept in a field so that onAdReady, in a listener built before the ad object exists, can
     * reach the ad and show it; each getSpot call replaces it.
     */
    public OWInterstitialImageAd interstitialAd;

    public String appId;
    public String slotId;
    public MulAdData.DataBean primaryData;   // oneway 数据
    public MulAdData.DataBean secondaryData;
    public String placementKey;
    public EvvitraSplashViewListener splashListener3;// 保存开屏回调，供 onResume 使用
    public MonitorEvent monitorEvent;//监控点击事件

    /**
     * Cleared by onPause and set again by onResume; the splash onAdFinish callback reads it to
     * choose between closing at once or leaving the close to onResume.
     */
    public boolean isActive = true;  // 是否在 Activity 中
    public boolean splashShown = false; // 用于判断 sdk开屏是否展示
    public boolean splashFinished = false;   // 用于判断后台sdk开屏是否播放结束

    /**
     * vlionrequest is not read. When primaryData is null, appId and slotId stay null and
     * OnewaySdk.configure is not called.
     */
    public OnewayAdViewManager(Activity activity, boolean vlionrequest, MulAdData.DataBean primaryData,
                               MulAdData.DataBean secondaryData) {
        monitorEvent = new MonitorEvent();
        this.activity = activity;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;

        if (primaryData != null) {
            appId = primaryData.getAppid();
            slotId = primaryData.getSlotid();
            OnewaySdk.configure(activity, appId);
        }

        // Plain string concatenation, so slot id 123 gives "ONEWAY_123", and a null slotId gives
        // "ONEWAY_null".
        placementKey = "ONEWAY_" + slotId;
    }

    /**
     * Does nothing, so the banner listener is never called back.
     */
    @Override
    public void getBannerView(ViewGroup viewGroup, int i, int i1, EvvitraBannerViewListener bannerViewListener) {

    }

    @Override
    public void loadBannerView(int i, int i1, EvvitraSplashViewListener splashListener) {

    }

    @Override
    public void getSpot(int i, int i1, final EvvitraSpotViewListener spotListener) {
        // Returns early when the helper, which is given the data, activity, key and listener,
        // reports that the interstitial cannot be requested.
        if (EvvitraMultUtils.isSpotNotReady(primaryData, activity, placementKey, spotListener)) {
            return;
        }

        OWInterstitialImageAdListener interstitialListener = new OWInterstitialImageAdListener() {
            @Override
            public void onAdShow(String s) {
                // 上报imp
                if (primaryData != null)
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getImp_tracking(),
                            secondaryData == null ? null : secondaryData.getImp_tracking());

                if (spotListener != null) {
                    spotListener.onSpotShowSuccess(placementKey);
                }
            }

            @Override
            public void onAdReady() {
                // Shows the interstitial the moment it loads, so showSpot is not needed for this
                // adapter; the response report and onSpotRequestSuccess come after the show call.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }

                if (primaryData != null) {
                    // 上报resp
                    EvvitraMultUtils.submitMulADBehavior(null, primaryData.getResp_tracking(),
                            secondaryData == null ? null : secondaryData.getResp_tracking());
                }

                if (spotListener != null) {
                    spotListener.onSpotRequestSuccess(placementKey, -1, -1, -1);
                }
            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
                if (spotListener != null) {
                    spotListener.onSpotClosed(placementKey);
                }
            }

            // Clicks pass monitorEvent to the click report; in this class touches are recorded
            // into it only by the splash container's touch listener.
            @Override
            public void onAdClick(String s) {
                // 上报 click
                if (primaryData != null)
                    EvvitraMultUtils.submitMulADBehavior(
                            monitorEvent,
                            primaryData.getClk_tracking(),
                            secondaryData == null ? null : secondaryData.getClk_tracking()
                    );

                if (spotListener != null) {
                    spotListener.onSpotClicked(placementKey);
                }
            }

            @Override
            public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {

            }

            // A load failure hands over to the next ad source with code -1 and the SDK's message.
            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                // 加载失败
                getRequestFailedToNextAD(placementKey, -1, s);
            }

        };

        // The request report is sent before the ad is created, so it comes before any response,
        // impression or click report for this load.
        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    primaryData.getReq_tracking(),
                    secondaryData == null ? null : secondaryData.getReq_tracking());
        }
        interstitialAd = new OWInterstitialImageAd(activity, slotId, interstitialListener);
        interstitialAd.loadAd();
    }

    @Override
    public void showSpot(EvvitraSpotViewListener spotListener) {

    }

    @Override
    public void loadSpot(int i, int i1, EvvitraSpotViewListener spotListener) {

    }

    @Override
    public void loadSplash(int i, int i1, TextView skipView, Class<?> aClass, boolean b, EvvitraSplashViewListener spotListener) {

    }

    @Override
    public void getSplash(final ViewGroup viewGroup, final TextView skipView, int i, int i1, boolean b,
                             final EvvitraSplashViewListener splashListener) {
        if (EvvitraMultUtils.isSplashNotReady(primaryData, activity, placementKey, viewGroup, splashListener)) {
            return;
        }
        // Saved so that onResume can report the close if the splash finished while the activity
        // was paused.
        splashListener3 = splashListener;

        // 设置点击监控
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                // Returning false leaves the touch unconsumed, so the splash view still gets it
                // for its own click handling.
                return false;
            }
        });

        if (primaryData != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    primaryData.getReq_tracking(),
                    secondaryData == null ? null : secondaryData.getReq_tracking());
        }

        // The splash is created and shown in one step with no separate load, so the response
        // report is sent from onAdShow together with the impression.
        OWSplashAd splashAd = new OWSplashAd(slotId);
        splashAd.show(activity, viewGroup, new OWSplashAdListener() {

            @Override
            public void onAdShow() {
                // onResume checks this flag before it reports a close that happened while the
                // activity was paused.
                splashShown = true;
                if (skipView != null) skipView.setVisibility(View.VISIBLE);

                if (primaryData != null) {
                    // 上报Resp
                    EvvitraMultUtils.submitMulADBehavior(
                            null,
                            primaryData.getResp_tracking(),
                            secondaryData == null ? null : secondaryData.getResp_tracking()
                    );

                    //上报imp
                    EvvitraMultUtils.submitMulADBehavior(
                            null,
                            primaryData.getImp_tracking(),
                            secondaryData == null ? null : secondaryData.getImp_tracking()
                    );
                }
                // Request success is reported with zero sizes, and always just before show
                // success, since this SDK has no separate load callback for splashes.
                if (splashListener != null)
                    splashListener.onSplashRequestSuccess(placementKey, 0, 0);
                if (splashListener != null) {
                    splashListener.onSplashShowSuccess(placementKey);
                }
            }

            @Override
            public void onAdError(OnewaySdkError onewaySdkError, String s) {
                // A splash failure hands over to the next ad source with code -1 and the SDK's
                // message.
                getSplashRequestFailedToNextAD(activity, placementKey, -1, s);
            }

            @Override
            public void onAdClick() {
                if (primaryData != null) {
                    //上报 click
                    EvvitraMultUtils.submitMulADBehavior(
                            monitorEvent,
                            primaryData.getClk_tracking(),
                            secondaryData == null ? null : secondaryData.getClk_tracking()
                    );
                }
                if (splashListener != null)
                    splashListener.onSplashClicked(placementKey);
            }

            @Override
            public void onAdFinish() {
                // If the activity is in front and a listener exists, the flag is cleared and the
                // splash closes now, then next runs. Otherwise the flag stays set and onResume
                // closes it after a pause. Example: pause, then finish, leaves splashFinished
                // true; resume then clears it and closes.
                splashFinished = true;
                if (isActive) {
                    if (splashListener != null) {
                        splashFinished = false;
                        splashListener.onSplashClosed(placementKey);
                        next(activity);
                    }
                }
            }
        });
    }

    @Override
    public void getNativeSelfRender(int i, int i1, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener statusChangeListener) {

    }

    @Override
    public void getDraw(int i, int i1, int i2, EvvitraDrawViewListener drawViewListener) {

    }

    @Override
    public void getNative(int i, int i1, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener statusChangeListener) {
        if (EvvitraMultUtils.isNativeNotReady(primaryData, activity, placementKey, nativeViewListener)) {
            return;
        }

        // Feed results are only logged here; neither nativeViewListener nor statusChangeListener
        // is called back.
        OWFeedAd feedAd = new OWFeedAd(activity, slotId);
        // 信息流结果目前只打日志
        feedAd.load(new OWFeedAdListener() {

            @Override
            public void onAdLoad(List<IFeedAd> list) {
                Log.e(tag, "feed onAdLoad" + list.get(0).getTitle());
            }

            @Override
            public void onError(OnewaySdkError onewaySdkError, String s) {
                Log.e(tag, " feed onError -- " + onewaySdkError + "--" + s);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Only the base class cleanup runs; no Oneway ad object is released here.
        super.onDestroy();
    }

    @Override
    public void loadContent(EvvitraContentViewListener contentViewListener) {

    }

    @Override
    public void onPause() {
        // Makes a splash that finishes while paused keep splashFinished set instead of closing at
        // once.
        isActive = false;
    }

    @Override
    public void onResume() {
        // Acts only when coming back from a pause. If a splash was shown and finished meanwhile,
        // it clears the flag first so a later resume does not close it again, then reports the
        // close through the saved listener and calls next.
        if (! isActive) {
            isActive = true;
            if (splashShown && splashFinished) {
                splashFinished = false;
                if (splashListener3 != null) {
                    splashListener3.onSplashClosed(placementKey);
                }
                next(activity);
            }
        }
    }
}
