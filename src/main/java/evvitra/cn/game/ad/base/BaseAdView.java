/*
 * Shared base for banner, interstitial and splash ads. Each show method records the size and
 * container in public fields, runs the matching AdShowChecker test and, only if it passes, hands
 * off to getBannerView, getSpot or getSplash. The splash path also resets its state flags and
 * keeps the jump target, finish flag and listener, which jumpToTarget later reads to open the next
 * activity and close the current one. onDestroy clears whatever container was last stored.
 */
package evvitra.cn.game.ad.base;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import evvitra.cn.game.game.inter.EvvitraGameViewBaseUtils;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;

/**
 * 作用描述：广告基本方法
 */

public abstract class BaseAdView implements EvvitraGameViewBaseUtils {
    private String className = BaseAdView.class.getName();
    public Activity activity;
    public String adCode;
    //广告位置标记
    public String adTag;
    public int width;
    public int height;
    public ViewGroup container;
    public String extraId;
    /**
     * 是否在onPause()周期中
     */
    public boolean isPaused = false;
    /**
     * 是第一次展示开屏
     */
    public boolean isFirstShow = true;
    /**
     * 开屏超时标记
     */
    public boolean isTimeout = false;
    /**
     * 已经走开屏回调了
     */
    public boolean isCallbackSent = false;


    /**
     * 跳转参数
     */
    public Class<?> targetClass;
    public boolean finishAfterJump;
    public EvvitraSplashViewListener splashListener;


    /**
     * Size and container are stored before the check, so they are kept even when the show fails,
     * and onDestroy still clears that container.
     */
    public void showBanner(ViewGroup parent, int w, int h, EvvitraBannerViewListener listener) {
        this.width = w;
        this.height = h;
        this.container = parent;
        if (AdShowChecker.checkBannerShow(adCode, activity, adTag, parent, listener)) return;
        getBannerView(parent, listener);
    }

    @Override
    public void onDestroy() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void showSpot(ViewGroup container, int w, int h, EvvitraSpotViewListener adListener) {
        this.width = w;
        this.height = h;
        this.container = container;
        if (AdShowChecker.checkSpotShow(adCode, activity, adTag, container, adListener)) return;
        getSpot(container, adListener);
    }

    public void showSplash(ViewGroup container, int w, int h, Class<?> target, boolean finish, EvvitraSplashViewListener adListener) {
        // The timeout, callback and first show flags are reset on every call, so each splash
        // starts from a fresh state rather than one left by an earlier show.
        isTimeout = false;
        isCallbackSent = false;
        this.width = w;
        this.height = h;
        this.container = container;
        isFirstShow = true;
        this.finishAfterJump = finish;
        this.targetClass = target;
        this.splashListener = adListener;
        if (AdShowChecker.checkSplashShow(adCode, activity, adTag, container, adListener)) return;
        getSplash(container, adListener);
    }

    /**
     * 跳转下一页
     */
    public void jumpToTarget() {
        // Nothing happens unless all three conditions hold; with finishAfterJump false the target
        // is not started either, not merely left unfinished.
        if (activity != null && targetClass != null && finishAfterJump) {
            Intent intent = new Intent(activity, targetClass);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
