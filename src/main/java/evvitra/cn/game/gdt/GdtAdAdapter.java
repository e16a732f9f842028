/*
 * Loads and shows four kinds of ads from the com.qq.e SDK (banner, native express, interstitial
 * and splash), each built from the activity, extraId and adCode and reported to the matching
 * Evvitra listener under adTag. The banner, interstitial and splash entry points first hook a
 * touch listener on the container that passes each event to the shared MonitorEvent. The splash
 * close is tied to the activity lifecycle: onPause and onResume toggle isFirstShow, and the
 * base-class flags isTimeout and isCallbackSent decide whether onADDismissed or a later onResume
 * reports the close and calls jumpToTarget. onDestroy releases the SDK objects the adapter still
 * holds.
 */
package evvitra.cn.game.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import evvitra.cn.game.ad.base.BaseAdView;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

/**
 * Bridges the com.qq.e ad SDK's banner, native express, interstitial and splash ads to the Evvitra
 * listeners. Every callback is keyed by adTag, which is the ad code.
 */
public class GdtAdAdapter extends BaseAdView {
    private final String tag = GdtAdAdapter.class.getName();
    private UnifiedBannerView bannerView;
    private UnifiedInterstitialAD interstitialAd;
    private NativeUnifiedADData nativeAd;
    /**
     * Shared by every container touch listener, so touches on banner, interstitial and splash
     * containers all feed one MonitorEvent for the adapter's lifetime.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();

    public GdtAdAdapter(Activity activity, String adCode, String extraId) {
        this.activity = activity;
        this.adCode = adCode;
        this.extraId = extraId;
        this.adTag = adCode;
    }

    /**
     * Creates a new UnifiedBannerView on each call and keeps only the latest in bannerView, so
     * onDestroy destroys just the most recent banner.
     */
    @Override
    public void getBannerView(ViewGroup container, EvvitraBannerViewListener bannerViewListener) {
        Log.e(tag, "getBannerView+++++" + extraId + "+++" + adCode);
        // Returning false leaves the touch unconsumed, so the container's children, including the
        // ad view, still receive it after MonitorEvent has seen it.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }

                return false;
            }
        });
        bannerView = new UnifiedBannerView(activity, extraId, adCode, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                if (bannerViewListener != null) {
                    // The SDK callback carries no size, so -1 is passed for both width and height.
                    bannerViewListener.onBannerRequestSuccess(adTag, -1, -1);
                }
            }

            @Override
            public void onADExposure() {
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerShowSuccess(adTag);
                }
            }

            @Override
            public void onADClosed() {
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerClose(adTag);
                }
            }

            @Override
            public void onADClicked() {
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerClicked(adTag);
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (bannerViewListener != null) {
                    // The failure message is prefixed with adTag, so a message "X" for ad code "A"
                    // arrives as "AX".
                    bannerViewListener.onBannerRequestFailed(adTag, adError.getErrorCode(), adTag + adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        // The load is started before the view is attached; results arrive through the listener
        // above, not from this call.
        bannerView.loadAD();
        container.addView(bannerView);
    }

    @Override
    public void getNative(EvvitraGameNativeListener nViewListener) {
        // Asks for a full-width ad whose height the SDK sizes to its content.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, extraId, adCode, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Only the first ad is used; an empty or null list is reported as a request
                // failure with code 16.
                if (adList != null && adList.size() > 0) {
                    NativeExpressADView nativeExpressADView = adList.get(0);
                    if (nativeExpressADView != null) {
                        if (nViewListener != null) {
                            nViewListener.onNativeRequestSuccess(adTag, nativeExpressADView);
                        }
                        // Rendering is started after the listener has the view, and its outcome
                        // arrives through onRenderSuccess or onRenderFail below, which report show
                        // success or failure.
                        nativeExpressADView.render();
                    }
                } else {
                    if (nViewListener != null) {
                        nViewListener.onNativeRequestFailed(adTag, 16, "请求未获取到数据");
                    }
                }

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (nViewListener != null) {
                    nViewListener.onNativeShowSuccess(adTag);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (nViewListener != null) {
                    // Here the reported tag is adTag with "ERROR:" appended and the code is fixed
                    // at 102, unlike the request-failure path which passes the SDK's own code.
                    nViewListener.onNativeShowFailed(adTag + "ERROR:", 102, "暂无广告");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (nViewListener != null) {
                    nViewListener.onNativeClicked(adTag);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (nViewListener != null) {
                    nViewListener.onNativeRequestFailed(adTag, adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        // Requests a single ad, matching the onADLoaded handler that reads only index 0.
        nativeExpressAD.loadAD(1);

    }

    @Override
    public void getSpot(ViewGroup container, final EvvitraSpotViewListener spotViewListener) {
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }

                return false;
            }
        });
        // Keeps the container in the base-class field so code outside this method can reach it.
        this.container = container;
        interstitialAd = new UnifiedInterstitialAD(activity, extraId, adCode, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (spotViewListener != null) {
                    spotViewListener.onSpotRequestSuccess(adTag, -1, -1, -1);
                }
                if (interstitialAd != null) {
                    // The interstitial is shown as soon as it is received, so callers never call
                    // show themselves; interstitialAd is already assigned by the time this
                    // callback runs because loadAD is called only after construction.
                    interstitialAd.show();
                }

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (spotViewListener != null) {
                    spotViewListener.onSpotRequestFailed(adTag, adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                if (spotViewListener != null) {
                    spotViewListener.onSpotShowSuccess(adTag);
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                if (spotViewListener != null) {
                    spotViewListener.onSpotClicked(adTag);
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (spotViewListener != null) {
                    spotViewListener.onSpotClosed(adTag);
                }
                if (interstitialAd != null) {
                    // After the close is reported, close() is also called on the SDK object before
                    // onDestroy later destroys it.
                    interstitialAd.close();
                }
            }
        });
        interstitialAd.loadAD();


    }

    @Override
    public void getSplash(ViewGroup container, final EvvitraSplashViewListener splashViewListener) {
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });

        // The splash object is not stored; fetchAndShowIn both loads it and places it into the
        // container, and every later step is driven by these callbacks.
        new SplashAD(activity, null, extraId, adCode, new SplashADListener() {
            @Override
            public void onADPresent() {
                // Marks that a splash actually appeared; onResume only reports a deferred close
                // when this flag and isCallbackSent are both set.
                isTimeout = true;
                if (splashViewListener != null) {
                    // Request success and show success are sent together here, with zero width and
                    // height.
                    splashViewListener.onSplashRequestSuccess(adTag,0,0);
                }
                if (splashViewListener != null) {
                    splashViewListener.onSplashShowSuccess(adTag);
                }
            }

            @Override
            public void onADClicked() {
                if (splashViewListener != null) {
                    splashViewListener.onSplashClicked(adTag);
                }
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADDismissed() {
                // Records the dismissal even when it cannot be reported yet, so onResume can
                // finish it later.
                isCallbackSent = true;
                // isFirstShow is false between onPause and onResume; if the activity is paused
                // when the splash is dismissed, reporting the close and jumping are left to
                // onResume.
                if (isFirstShow) {
                    if (splashViewListener != null) {
                        splashViewListener.onSplashClosed(adTag);
                    }
                    jumpToTarget();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On a failed request the jump happens before the failure is reported, so the
                // caller is not left waiting on a splash that will not appear.
                jumpToTarget();
                if (splashViewListener != null) {
                    splashViewListener.onSplashRequestFailed(adTag,adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
            }
        }, 0).fetchAndShowIn(container);
    }

    /**
     * When returning from a pause, a splash that was presented and dismissed while paused is
     * closed now; the close goes to the base-class splashListener field.
     */
    @Override
    public void onResume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
        if (!isFirstShow) {
            isFirstShow = true;
            if (isTimeout && isCallbackSent) {
                if (splashListener != null) {
                    splashListener.onSplashClosed(adTag);
                }
                jumpToTarget();
            }
        }
    }

    @Override
    public void onPause() {
        // Clearing isFirstShow makes onADDismissed defer its close to the next onResume.
        isFirstShow = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // The interstitial is closed before it is destroyed, and both held ad references are
        // nulled so a second onDestroy skips them.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


}
