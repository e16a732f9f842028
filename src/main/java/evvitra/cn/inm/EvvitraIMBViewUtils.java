/*
 * Serves InMobi banner, splash and interstitial ("spot") ads behind the shared view manager, with
 * one placement per instance taken from the bean's slot id. The constructor initializes the SDK
 * and builds adKey. getBannerView, getSplash and getSpot each check readiness, build the matching
 * InMobi object with a listener that turns SDK events into tracking submissions and caller
 * callbacks, and then start loading. The splash runs a native ad inside an inflated layout, with a
 * CountDownView that the handler starts half a second later; splashClosed lets the countdown end
 * and the skip tap close the splash once between them. The lifecycle methods act on whichever ad
 * fields a previous call has set.
 */
package evvitra.cn.inm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraCustomParseAdData;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MonitorEvent;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.EvvitraAdError;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;

/**
 * InMobi
 */
public class EvvitraIMBViewUtils extends EvvitraBaseViewManager {
    /**
     * Used for SDK init, ad construction, inflating the splash layout and the density lookup in
     * dpToPx.
     */
    public Activity activity;
    private String logTag = EvvitraIMBViewUtils.class.getName();
    private String adKey;
    private MulAdData.DataBean dataBean;
    //Slot id, used as the InMobi placement id
    private String slotId;
    /**
     * Set by getBannerView. onPause and onResume pause and resume it, and onDestroy drops it.
     */
    private InMobiBanner bannerAd;
    //Native Ad in InMobi
    private InMobiNative nativeAd;
    //Interstitial Ad in InMobi
    private InMobiInterstitial interstitialAd;

    /**
     * Set when getSplash inflates its layout. The handler message reads it, so getSplash must
     * assign it before the delayed message runs.
     */
    private CountDownView countDownView;
    private LinearLayout fullscreenView;
    /**
     * Receives every touch on the banner or splash container. The touch listeners return false, so
     * the touches still reach the ad views.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();
    private boolean splashReady = false;
    /**
     * Set by whichever comes first, the countdown ending or the skip tap. It keeps next(activity)
     * and onSplashClosed to a single call.
     */
    private boolean splashClosed = false;
    //Time countdown
    public Handler handler = new Handler(new Handler.Callback() {
        // Any message starts the countdown and raises it above the ad views; only getSplash posts
        // one. Returning false lets Handler's own handleMessage run as well. Because the Handler
        // is built in a field initializer without a Looper, the instance must be created on a
        // thread that has one.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            countDownView.start();
            countDownView.bringToFront();
            return false;
        }
    });

    /**
     * When activity or bean is null, the SDK is not initialized and slotId stays null, so adKey
     * becomes "IMB_null". The debug log level is set in every case.
     */
    public EvvitraIMBViewUtils(Activity mActivity, MulAdData.DataBean bean) {
        this.activity = mActivity;
        this.dataBean = bean;
        if (activity != null && bean != null) {
            slotId = bean.getSlotid();
            String appid = bean.getAppid();
            InMobiSdk.init(activity, appid);
        }
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        adKey = "IMB_" + slotId;

    }

    @Override
    public void getBannerView(ViewGroup bannerView, int width, int height, EvvitraBannerViewListener bannerViewListener) {
        // Returns without touching the container when the helper reports the banner is not ready.
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, adKey, bannerView, bannerViewListener))
            return;
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        // Long.parseLong throws on a null slot id, so the banner stops here, after the touch
        // listener is already attached.
        if (slotId == null) {
            return;
        }
        bannerAd = new InMobiBanner(activity, Long.parseLong(slotId));
        bannerAd.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        bannerAd.setListener(new BannerAdEventListener() {
            // A load reports request success with -1 for both sizes, then show success, and
            // resumes the ad views. onAdImpression later reports show success again.
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner) {
                super.onAdLoadSucceeded(inMobiBanner);
                AppUtil.log(logTag, "onAdLoadSucceeded");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdReady(), dataBean.getReq_tracking());
                }
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerRequestSuccess(adKey, -1, -1);
                    bannerViewListener.onBannerShowSuccess(adKey);
                }
                // onResume also resumes nativeAd if getSplash ran earlier on this instance.
                onResume();
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                AppUtil.log(logTag, "onAdLoadFailed");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3007, inMobiAdRequestStatus.getMessage()), dataBean.getReq_tracking());
                }
                if (bannerViewListener != null) {
                    // The CODE_ERROR_3007 constant is parsed to an int for the listener, while the
                    // SDK's own message is kept as the text.
                    bannerViewListener.onBannerRequestFailed(adKey, Integer.parseInt(EvvitraAdError.CODE_ERROR_3007), inMobiAdRequestStatus.getMessage());
                }
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdFetchSuccessful(inMobiBanner, adMetaInfo);
                AppUtil.log(logTag, "onAdFetchSuccessful");
            }

            @Override
            public void onAdImpression(@NonNull InMobiBanner inMobiBanner) {
                super.onAdImpression(inMobiBanner);
                AppUtil.log(logTag, "onAdImpression");
                if (dataBean != null) {
                    // Impressions go to the view tracking URLs and clicks go to the click tracking
                    // URLs, but both submit the getAdClick behavior.
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getView_tracking());
                }
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerShowSuccess(adKey);
                }
            }

            @Override
            public void onAdWillDisplay(@NonNull InMobiBanner inMobiBanner) {
                super.onAdWillDisplay(inMobiBanner);
                AppUtil.log(logTag, "onAdWillDisplay");
                if (bannerViewListener != null) {
                }
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdDisplayed(inMobiBanner, adMetaInfo);
                AppUtil.log(logTag, "onAdDisplayed");
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiBanner inMobiBanner) {
                super.onAdDisplayFailed(inMobiBanner);
                AppUtil.log(logTag, "onAdDisplayFailed");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3003, EvvitraAdError.CODE_ERROR_3003_MSG), dataBean.getReq_tracking());
                }
                if (bannerViewListener != null) {
                    // Display failures use CODE_ERROR_3003 with its fixed message, unlike load
                    // failures, which pass on the SDK message.
                    bannerViewListener.onBannerShowFailed(adKey, Integer.parseInt(EvvitraAdError.CODE_ERROR_3003), EvvitraAdError.CODE_ERROR_3003_MSG);
                }
            }

            @Override
            public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
                super.onAdDismissed(inMobiBanner);
                AppUtil.log(logTag, "onAdDismissed");
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerClose(adKey);
                }
            }

            // This banner listener has no onAdClicked override, so leaving the app is what submits
            // click tracking and onBannerClicked.
            @Override
            public void onUserLeftApplication(@NonNull InMobiBanner inMobiBanner) {
                super.onUserLeftApplication(inMobiBanner);
                AppUtil.log(logTag, "onUserLeftApplication");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getClick_tracking());
                }
                if (bannerViewListener != null) {
                    bannerViewListener.onBannerClicked(adKey);
                }

            }
        });
        // Sizing needs bannerAd to exist. Earlier children are removed so the banner is the
        // container's only child, and it is attached before load() is called.
        configureBannerLayout();
        bannerView.removeAllViews();
        bannerView.addView(bannerAd);
        bannerAd.load();
    }

    @Override
    public void getSplash(ViewGroup viewGroup, TextView textView, int width, int height, boolean isCanBack, EvvitraSplashViewListener splashViewListener) {
        // Returns early when the helper reports the splash is not ready; no layout is inflated and
        // no timer is posted.
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, adKey, viewGroup, splashViewListener))
            return;
        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        // Submits the request tracking URLs with a null behavior before the layout is inflated and
        // the native ad is loaded.
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        // Inflating with a null root ignores the root's layout_ attributes until addView applies
        // the group's defaults. The view is appended, so existing children of viewGroup stay.
        View view = LayoutInflater.from(activity).inflate(R.layout.evvitra_splash, null);
        viewGroup.addView(view);
        fullscreenView = (LinearLayout) view.findViewById(R.id.fullscreen_view);
        countDownView = (CountDownView) view.findViewById(R.id.countDownView);
        // The countdown finishing runs the same close path as a skip tap, so the splash still
        // closes on time when the ad fails to load or never shows.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onTick() {
            }

            @Override
            public void onFinish() {
                // If the user already tapped skip, the timer finishing neither calls
                // next(activity) nor reports the close a second time.
                if (!splashClosed) {
                    splashClosed = true;
                    next(activity);
                    if (splashViewListener != null) {
                        splashViewListener.onSplashClosed(adKey);
                    }
                }
            }
        });

        // Tapping the countdown skips the splash, and splashClosed stops the timer's onFinish from
        // closing it again.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!splashClosed) {
                    splashClosed = true;
                    next(activity);
                    if (splashViewListener != null) {
                        splashViewListener.onSplashClosed(adKey);
                    }
                }
            }
        });
        //Load the Native Ad.
        nativeAd = new InMobiNative(this.activity, Long.parseLong(slotId), new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdLoadSucceeded(inMobiNative, adMetaInfo);
                AppUtil.log(logTag, "onAdLoadSucceeded");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdReady(), dataBean.getReq_tracking());
                }

                if (splashViewListener != null) {
                    // Request success is reported with 0 for both sizes here, while banner and
                    // spot report -1.
                    splashViewListener.onSplashRequestSuccess(adKey, 0, 0);
                    // Show is reported as soon as the ad loads. onAdImpressed reports it again
                    // later, so listeners may get it twice.
                    splashViewListener.onSplashShowSuccess(adKey);
                }
                AppUtil.log(logTag, "==" + adKey + "==onSplashReady==");
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiNative, inMobiAdRequestStatus);
                AppUtil.log(logTag, "onAdLoadFailed");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3007, inMobiAdRequestStatus.getMessage()), dataBean.getReq_tracking());
                }
                if (splashViewListener != null) {
                    // The countdown keeps running after a failed load, so onFinish still calls
                    // next(activity) and onSplashClosed later.
                    splashViewListener.onSplashRequestFailed(adKey, Integer.parseInt(EvvitraAdError.CODE_ERROR_3007), inMobiAdRequestStatus.getMessage());
                }
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiNative inMobiNative, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdFetchSuccessful(inMobiNative, adMetaInfo);
                AppUtil.log(logTag, "onAdFetchSuccessful");
            }

            @Override
            public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {
                super.onAdFullScreenDismissed(inMobiNative);
                AppUtil.log(logTag, "onAdFullScreenDismissed");
                // Closing from full screen does not set splashClosed, so the countdown or a skip
                // can still report a second close afterwards.
                if (splashViewListener != null) {
                    splashViewListener.onSplashClosed(adKey);
                }
            }

            @Override
            public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {
                super.onAdFullScreenDisplayed(inMobiNative);
                AppUtil.log(logTag, "onAdFullScreenDisplayed");
            }

            @Override
            public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {
                super.onAdFullScreenWillDisplay(inMobiNative);
                AppUtil.log(logTag, "onAdFullScreenWillDisplay");
            }

            @Override
            public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
                super.onAdImpressed(inMobiNative);
                AppUtil.log(logTag, "onAdImpressed");
                if (dataBean != null) {
                    // The impression submits to the view tracking URLs and repeats
                    // onSplashShowSuccess after the report already sent on load.
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getView_tracking());
                }
                if (splashViewListener != null) {
                    splashViewListener.onSplashShowSuccess(adKey);
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiNative inMobiNative) {
                super.onAdClicked(inMobiNative);
                AppUtil.log(logTag, "onAdClicked");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getClick_tracking());
                }
                if (splashViewListener != null) {
                    splashViewListener.onSplashClicked(adKey);
                }
            }

            @Override
            public void onMediaPlaybackComplete(@NonNull InMobiNative inMobiNative) {
                super.onMediaPlaybackComplete(inMobiNative);
                AppUtil.log(logTag, "onMediaPlaybackComplete");
            }

            @Override
            public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {
                super.onAdStatusChanged(inMobiNative);
                AppUtil.log(logTag, "onAdStatusChanged");
            }

            @Override
            public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {
                super.onUserWillLeaveApplication(inMobiNative);
                AppUtil.log(logTag, "onUserWillLeaveApplication");
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiNative inMobiNative, @NonNull Map<Object, Object> map) {
                super.onRewardsUnlocked(inMobiNative, map);
                AppUtil.log(logTag, "onRewardsUnlocked");
            }
        });
        nativeAd.setDownloaderEnabled(true);
        nativeAd.load();
        // The countdown message is posted 500 ms after loading starts, whatever the load result.
        // onDestroy removes it if it has not run yet.
        Log.e(logTag, "==onCreate load==");
        // Time countdown
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void getSpot(int width, int height, EvvitraSpotViewListener splashViewListener) {
        // Returns early when the helper reports the spot is not ready. Past this check,
        // Long.parseLong needs slotId to be a numeric string.
        if (EvvitraMultUtils.isSpotNotReady(dataBean, activity, adKey, splashViewListener))
            return;
        //Load the interstitial ad
        interstitialAd = new InMobiInterstitial(this.activity, Long.parseLong(slotId), new InterstitialAdEventListener() {
            // The interstitial is shown as soon as it loads, after request success with -1 sizes
            // and show success are reported; onAdImpression reports show success again.
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdLoadSucceeded(inMobiInterstitial);
                AppUtil.log(logTag, "onAdLoadSucceeded");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdReady(), dataBean.getReq_tracking());
                }
                if (splashViewListener != null) {
                    splashViewListener.onSpotRequestSuccess(adKey, -1, -1, -1);
                    splashViewListener.onSpotShowSuccess(adKey);
                }
                inMobiInterstitial.show();
                // onResume only resumes nativeAd and bannerAd, if they are set. The interstitial
                // itself has no pause or resume here.
                onResume();
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                AppUtil.log(logTag, "onAdLoadFailed");
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3007, inMobiAdRequestStatus.getMessage()), dataBean.getReq_tracking());
                }
                if (splashViewListener != null) {
                    // As with the banner, a load failure pairs CODE_ERROR_3007 with the SDK's
                    // message.
                    splashViewListener.onSpotRequestFailed(adKey, Integer.parseInt(EvvitraAdError.CODE_ERROR_3007), inMobiAdRequestStatus.getMessage());
                }
            }

            @Override
            public void onAdFetchSuccessful(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdFetchSuccessful(inMobiInterstitial, adMetaInfo);
                AppUtil.log(logTag, "onAdFetchSuccessful");
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdImpression(inMobiInterstitial);
                AppUtil.log(logTag, "onAdImpression");
                if (splashViewListener != null) {
                    splashViewListener.onSpotShowSuccess(adKey);
                }
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.getAdClick(), dataBean.getView_tracking());
                }
            }

            @Override
            public void onAdWillDisplay(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdWillDisplay(inMobiInterstitial);
                AppUtil.log(logTag, "onAdWillDisplay");
            }

            @Override
            public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
                super.onAdDisplayed(inMobiInterstitial, adMetaInfo);
                AppUtil.log(logTag, "onAdDisplayed");
            }

            @Override
            public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDisplayFailed(inMobiInterstitial);
                AppUtil.log(logTag, "onAdDisplayFailed");
                // Display failure reports CODE_ERROR_3003 with its fixed message to the tracking
                // URLs and the caller.
                if (dataBean != null) {
                    EvvitraMultUtils.submitMulADBehavior(EvvitraCustomParseAdData.adInterFailed(EvvitraAdError.CODE_ERROR_3003, EvvitraAdError.CODE_ERROR_3003_MSG), dataBean.getReq_tracking());
                }
                if (splashViewListener != null) {
                    splashViewListener.onSpotShowFailed(adKey, Integer.parseInt(EvvitraAdError.CODE_ERROR_3003), EvvitraAdError.CODE_ERROR_3003_MSG);
                }
            }

            @Override
            public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
                super.onAdDismissed(inMobiInterstitial);
                AppUtil.log(logTag, "onAdDismissed");
                // Dismissal is the only place the spot reports closed, and the interstitialAd
                // field is kept until onDestroy.
                if (splashViewListener != null) {
                    splashViewListener.onSpotClosed(adKey);
                }
            }

            @Override
            public void onRewardsUnlocked(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull Map<Object, Object> map) {
                super.onRewardsUnlocked(inMobiInterstitial, map);
                // Reward unlocks are only logged; the spot listener is given no reward callback.
                AppUtil.log(logTag, "onRewardsUnlocked");

            }
        });

        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking());
        }
        interstitialAd.load();
    }

    /**
     * For this source, only getBannerView, getSplash and getSpot do any work. loadSpot, showSpot
     * and the other entry points below have empty bodies and never call their listeners.
     */
    @Override
    public void loadSpot(int width, int height, EvvitraSpotViewListener splashViewListener) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener splashViewListener) {

    }

    @Override
    public void loadSplash(int width, int height, TextView skipView, Class<?> mainClass, boolean isCanBack, EvvitraSplashViewListener splashViewListener) {

    }

    @Override
    public void showSplash(ViewGroup viewGroup) {

    }

    @Override
    public void getDraw(int width, int height, int dpImageHeight, EvvitraDrawViewListener drawViewListener) {

    }

    @Override
    public void loadBannerView(int width, int height, EvvitraSplashViewListener bannerViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup bannerLayout, EvvitraSplashViewListener splashViewListener) {

    }

    @Override
    public void getNative(int width, int height, EvvitraNativeViewListener nativeViewListener, NativeAdStatusChangeListener statusChangeListener) {

    }

    @Override
    public void loadContent(EvvitraContentViewListener contentViewListener) {

    }

    @Override
    public void getNativeSelfRender(int width, int height, EvvitraNativeViewListener nativeExpressViewListener, NativeAdStatusChangeListener statusChangeListener) {

    }

    @Override
    public void onPause() {
        // Pauses only the native and banner ads. The countdown and the interstitial keep running.
        if (nativeAd != null) {
            nativeAd.pause();
        }
        if (bannerAd != null) {
            bannerAd.pause();
        }

    }

    @Override
    public void onDestroy() {
        // Destroys the native ad after the base class cleanup.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Drop pending countdown messages
        if (handler != null) {
            // A null token removes every pending message, so destroying within 500 ms of getSplash
            // keeps handleMessage from starting a countdown on a torn-down view.
            handler.removeCallbacksAndMessages(null);
        }
        // The banner and interstitial are only dereferenced here, not destroyed through the SDK.
        if (bannerAd != null) {
            bannerAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onResume() {
        // Also called from the banner and spot load callbacks, so resuming happens on every
        // successful load as well as from the host lifecycle.
        if (nativeAd != null) {
            nativeAd.resume();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Gives the banner a fixed 320 by 50 dp size, centered through a RelativeLayout rule, whatever
     * width and height getBannerView received.
     */
    private void configureBannerLayout() {
        // At a density of 2.75, 320 dp becomes 880 px and 50 dp becomes 137.5, which rounds to 138
        // px.
        int width = dpToPx(320);
        int height = dpToPx(50);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerAd.setLayoutParams(layoutParams);
    }

    private int dpToPx(int dp) {
        float density =
                activity.getResources().getDisplayMetrics().density;

        // Math.round on a float returns an int and rounds halves upward, so 137.5 becomes 138.
        return Math.round((float) dp * density);
    }
}
