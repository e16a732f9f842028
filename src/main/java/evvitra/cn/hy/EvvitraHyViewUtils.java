/*
 * Serves HyAdX splash and banner ads for the shared view manager, while the native, draw, content,
 * spot and separate load/show methods are left empty. Both ad paths check readiness, attach a
 * touch listener that feeds MonitorEvent, send request tracking and load an SDK ad. The SDK
 * callbacks send impression and click tracking and notify the caller's listener with FLAG_AD. The
 * splash path adds a three-second countdown and an optional skip button, both ending in endSplash.
 * canJump, isSplashEnd and isSplashSuccessful let onPause and onResume put off the close until the
 * activity is visible again.
 */
package evvitra.cn.hy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hytt.hyadxopensdk.HyAdXOpenSdk;
import com.hytt.hyadxopensdk.expoid.ErrCode;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenBannerAd;
import com.hytt.hyadxopensdk.hyadxopenad.HyAdXOpenSplashAd;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenBannerListener;
import com.hytt.hyadxopensdk.interfoot.HyAdXOpenSplashListener;

import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraErrorCodeConstant;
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

public class EvvitraHyViewUtils extends EvvitraBaseViewManager {
    private String TAG = EvvitraHyViewUtils.class.getName();
    private String appId;
    public Activity activity;
    private String slotid;
    private MulAdData.DataBean dataBean;
    private MulAdData.DataBean dataBeanMobi;
    /**
     * Receives the container's raw touches; it is recreated if null, then reset and pointed at the
     * container each time an ad shows.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();

    /**
     * 开屏/横幅
     */
    private HyAdXOpenSplashAd hyAdXOpenSplashAd;
    private HyAdXOpenBannerAd hyAdXOpenBannerAd;
    /**
     * Cleared by onPause and set again by onResume; endSplash only reports the close while it is
     * true.
     */
    public boolean canJump = true;
    /**
     * Set once the countdown or the skip button ends the splash, and cleared by success() for a
     * new splash.
     */
    public boolean isSplashEnd = false;
    /**
     * Set by success() and cleared when the close is reported, so onResume reports at most one
     * close per shown splash.
     */
    public boolean isSplashSuccessful = false;
    /**
     * Kept from getSplash because endSplash and onResume run outside that call and still need to
     * report the close.
     */
    public EvvitraSplashViewListener evvitraSplashViewListener;
    private String FLAG_AD = "";

    /**
     * The ids are read only when both dataBean and activity are present; the SDK is initialised
     * whenever activity is non-null, even with a null appId.
     */
    public EvvitraHyViewUtils(Activity activity, boolean isLongArticle, MulAdData.DataBean dataBean, MulAdData.DataBean dataBeanMobi) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.dataBeanMobi = dataBeanMobi;
        if (dataBean != null && activity != null) {
            appId = dataBean.getAppid();
            slotid = dataBean.getSlotid();
        }
        // Gives "H_null" when no slot id was read.
        FLAG_AD = "H_" + slotid;

        //注册appid
        if (activity != null) {
            HyAdXOpenSdk.getInstance().init(activity.getApplication(), appId);
        }

    }


    @Override
    public void onPause() {
        AppUtil.log(TAG, "hyAdXOpenSplashAd onPause:" + "canJump " + canJump);
        // While the activity is paused, endSplash only marks the splash as ended and leaves the
        // close to onResume.
        canJump = false;

    }

    @Override
    public void onResume() {
        AppUtil.log(TAG, "hyAdXOpenSplashAd onResume:" + "canJump " + canJump);
        // Example: the splash is shown, the user leaves (onPause), and the countdown reaches 0, so
        // endSplash sets only isSplashEnd. On return both flags are true, so the close is reported
        // here and next runs. If the countdown has not ended yet, only canJump is restored and
        // endSplash closes later.
        if (!canJump) {
            canJump = true;
            //判断开屏是否成功展示 并且再之前 倒计时已经到0
            if (isSplashSuccessful && isSplashEnd) {
                isSplashSuccessful = false;
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashClosed(FLAG_AD);
                }
                next(activity);
            }
        }
    }


    @Override
    public void getNativeSelfRender(int i, int i1, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {

    }


    @Override
    public void getNative(int i, int i1, EvvitraNativeViewListener evvitraNativeViewListener, NativeAdStatusChangeListener nativeAdStatusChangeListener) {

    }

    @Override
    public void getDraw(int i, int i1, int i2, EvvitraDrawViewListener evvitraDrawViewListener) {

    }

    @Override
    public void getBannerView(ViewGroup bannerContainer, int width, int height, EvvitraBannerViewListener evvitraBannerViewListener) {
        if (EvvitraMultUtils.isBannerNotReady(dataBean, activity, FLAG_AD, bannerContainer, evvitraBannerViewListener)) {
            return;
        }
        // Returning false lets the touch carry on to the ad's views; MonitorEvent only observes
        // it.
        bannerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });
        // If either size is not positive the pair becomes 600 by 150; only their ratio is used
        // below.
        if (width <= 0 || height <= 0) {
            width = 600;
            height = 150;
        }

        AppUtil.log(TAG, "hyAdXOpenBannerAd getBannerView: ");
        // The banner takes the container's current width and scales the height by height/width,
        // multiplying before the integer division. Example: 1080 wide with 600x150 gives
        // 1080*150/600 = 270. A container that has not been laid out has width 0, which makes both
        // sizes 0.
        hyAdXOpenBannerAd = new HyAdXOpenBannerAd(activity, slotid, bannerContainer.getWidth(), bannerContainer.getWidth() * height / width, new HyAdXOpenBannerListener() {
            @Override
            public void success() {

            }

            @Override
            public void failed(ErrCode errCode) {
                // SDK failures hand off to the next ad; errCode is not read.
                getRequestFailedToNextAD(FLAG_AD, EvvitraErrorCodeConstant.HY_VIEW_BANNER_AD_LOAD_FAILED, EvvitraErrorCodeConstant.HY_VIEW_BANNER_AD_LOAD_FAILED_MESSAGE);

            }

            @Override
            public void onLoad(boolean b) {
                // Only onLoad(true) shows the banner and counts an impression; onLoad(false) hands
                // off the same way as failed.
                if (b) {
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.VISIBLE);
                        if (monitorEvent == null) {
                            monitorEvent = new MonitorEvent();
                        }
                        // Reset clears earlier state before the container and beans of this banner
                        // are registered.
                        monitorEvent.reset();
                        monitorEvent.addView(bannerContainer, dataBean, dataBeanMobi);
                        if (dataBean != null) {
                            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getImp_tracking());

                        }
                    }

                    if (evvitraBannerViewListener != null) {
                        evvitraBannerViewListener.onBannerShowSuccess(FLAG_AD);
                    }


                } else {
                    getRequestFailedToNextAD(FLAG_AD, EvvitraErrorCodeConstant.HY_VIEW_BANNER_AD_LOAD_FAILED, EvvitraErrorCodeConstant.HY_VIEW_BANNER_AD_LOAD_FAILED_MESSAGE);
                }
            }

            @Override
            public void onReadFilea() {
                // A file-read failure goes to the banner listener as a show failure and does not
                // hand off to the next ad.
                if (evvitraBannerViewListener != null) {
                    evvitraBannerViewListener.onBannerShowFailed(FLAG_AD, EvvitraErrorCodeConstant.HY_VIEW_BANNER_AD_READ_FLASH_FILE_FAILED, EvvitraErrorCodeConstant.HY_VIEW_BANNER_AD_READ_FLASH_FILE_FAILED_MESSAGE);
                }
            }

            @Override
            public void onClick() {
                EvvitraMultUtils.onClickMultADBehavior(dataBean, dataBeanMobi);
                if (evvitraBannerViewListener != null) {
                    evvitraBannerViewListener.onBannerClicked(FLAG_AD);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onReady() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void close() {

            }
        });
        // Request tracking is sent after the banner object is built and before load() starts it.
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }
        hyAdXOpenBannerAd.load();

    }


    @Override
    public void getSplash(ViewGroup splashContainer, TextView skip_view, int i, int i1, final boolean b, EvvitraSplashViewListener evvitraSplashViewListener) {
        if (EvvitraMultUtils.isSplashNotReady(dataBean, activity, FLAG_AD, splashContainer, evvitraSplashViewListener)) {
            return;
        }
        // Stored in the field for endSplash and onResume; the callbacks below use the parameter,
        // which is the same object.
        this.evvitraSplashViewListener = evvitraSplashViewListener;
        splashContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (monitorEvent != null) {
                    monitorEvent.onTouch(event);
                }
                return false;
            }
        });

        // Unlike the banner path, request tracking here is sent before the splash object is built.
        if (dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, dataBean.getReq_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getReq_tracking());
        }
        // The container's current width and height are read at this call.
        hyAdXOpenSplashAd = new HyAdXOpenSplashAd(activity, slotid, splashContainer.getWidth(), splashContainer.getHeight(), new HyAdXOpenSplashListener() {
            @Override
            public void success() {
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashShowSuccess(FLAG_AD);
                }
                isSplashSuccessful = true;
                // Clearing isSplashEnd lets the new splash be ended once by the countdown or by
                // skip.
                isSplashEnd = false;
                if (splashContainer != null) {
                    splashContainer.setVisibility(View.VISIBLE);
                    if (monitorEvent == null) {
                        monitorEvent = new MonitorEvent();
                    }

                    monitorEvent.reset();
                    monitorEvent.addView(splashContainer, dataBean, dataBeanMobi);

                    if (dataBean != null) {
                        EvvitraMultUtils.submitMulADBehavior(null, dataBean.getImp_tracking(), dataBeanMobi == null ? null : dataBeanMobi.getImp_tracking());
                    }
                }

                // Only when b is true is the skip button shown and wired to endSplash; otherwise
                // the countdown alone ends the splash.
                if (b) {
                    getSplash(false, skip_view);
                }
            }

            @Override
            public void failed(ErrCode errCode) {
                // Unlike the banner, a splash failure goes straight to the listener with the SDK's
                // code and error text appended, and there is no handoff.
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashRequestFailed(FLAG_AD, EvvitraErrorCodeConstant.HY_VIEW_SPLASH_AD_LOAD_FAILED, EvvitraErrorCodeConstant.HY_VIEW_SPLASH_AD_LOAD_FAILED_MESSAGE + " code:" + errCode.getCode() + " err:" + errCode.getErr());
                }
            }

            @Override
            public void onLoad(boolean b) {
                // The countdown starts only on onLoad(true), at 3 seconds; onLoad(false) does
                // nothing.
                if (b) {
                    //挂载跳过view
                    //开始计时
                    if (evvitraSplashViewListener != null) {
                        evvitraSplashViewListener.onSplashRequestSuccess(FLAG_AD, 0, 0);
                    }
                    //定时 跳过
                    getSkipViewTime(skip_view, 3);
                }
            }

            @Override
            public void onReadFilea() {
                // A file-read failure is reported as a show failure to the splash listener.
                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashShowFailed(FLAG_AD, EvvitraErrorCodeConstant.HY_VIEW_SPLASH_AD_READ_FLASH_FILE_FAILED, EvvitraErrorCodeConstant.HY_VIEW_SPLASH_AD_READ_FLASH_FILE_FAILED_MESSAGE);
                }

            }

            @Override
            public void onClick() {
                // Click tracking for both beans is sent before the listener call.
                EvvitraMultUtils.onClickMultADBehavior(dataBean, dataBeanMobi);

                if (evvitraSplashViewListener != null) {
                    evvitraSplashViewListener.onSplashClicked(FLAG_AD);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onReady() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void close() {

            }
        });
        hyAdXOpenSplashAd.load();

    }


    @Override
    public void loadContent(EvvitraContentViewListener evvitraContentViewListener) {

    }


    @Override
    public void loadSpot(int i, int i1, EvvitraSpotViewListener evvitraSpotViewListener) {

    }

    @Override
    public void loadBannerView(int i, int i1, EvvitraSplashViewListener evvitraSplashViewListener) {

    }

    @Override
    public void loadSplash(int i, int i1, TextView textView, Class<?> aClass, boolean b, EvvitraSplashViewListener evvitraSplashViewListener) {

    }

    @Override
    public void showSplash(ViewGroup viewGroup) {

    }

    @Override
    public void showSpot(EvvitraSpotViewListener evvitraSpotViewListener) {

    }

    @Override
    public void showBannerView(ViewGroup viewGroup, EvvitraSplashViewListener evvitraSplashViewListener) {

    }


    /**
     * 跳过按钮：点击结束开屏
     */
    private void getSplash(boolean skipped, final TextView skipView) {
        // With a null skip view nothing is wired up, and only the countdown ends the splash.
        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip and the countdown both call endSplash, and its isSplashEnd check turns
                    // the second call into a no-op.
                    endSplash();
                }
            });
        }
    }

    /**
     * 跳过倒计时，到0结束开屏
     */
    private void getSkipViewTime(final TextView skipView, final int seconds) {
        if (skipView != null) {
            // The label shows whole seconds, for example "3s".
            skipView.setText(seconds + "s");
        }
        // Each step reposts itself on the main thread one second later with one second less, so a
        // start of 3 shows 3s, 2s and 1s and then calls endSplash about three seconds after
        // onLoad.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // At 1 the next tick ends the splash instead of showing 0s.
                if (seconds > 1) {
                    getSkipViewTime(skipView, seconds - 1);
                } else {
                    endSplash();
                }
            }
        }, 1000);
    }

    /**
     * 开屏结束；页面在后台时由 onResume 关闭
     */
    private void endSplash() {
        // Ends the splash at most once per shown splash.
        if (isSplashEnd) {
            return;
        }
        isSplashEnd = true;
        // While canJump is false the activity is paused, so only isSplashEnd is kept and onResume
        // reports the close.
        if (canJump) {
            // Cleared first so that a later onResume cannot report the close a second time.
            isSplashSuccessful = false;
            if (evvitraSplashViewListener != null) {
                evvitraSplashViewListener.onSplashClosed(FLAG_AD);
            }
            next(activity);
        }
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup, then drops both SDK ad references.
        super.onDestroy();
        if (hyAdXOpenBannerAd != null) {
            hyAdXOpenBannerAd = null;
        }
        if (hyAdXOpenSplashAd != null) {
            hyAdXOpenSplashAd = null;
        }

    }


}
