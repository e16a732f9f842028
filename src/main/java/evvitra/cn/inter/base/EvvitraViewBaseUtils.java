/*
 * The contract each ad platform adapter fulfils, covering banner, draw, native, splash, spot and
 * content ads through one object. Banner, splash and spot have a load step and a separate show
 * step, and banner and splash also have a one-call variant that takes the container at once.
 * Results come back only through the listener passed to each call. Methods with empty default
 * bodies let an adapter leave a format out. The three lifecycle methods at the end carry the
 * host's pause, resume and destroy.
 */
package evvitra.cn.inter.base;

import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;

/**
 * 各广告平台适配器实现的接口
 */
public interface EvvitraViewBaseUtils {
    /**
     * The one-call banner reports through the banner listener. The split load and show methods
     * report through the splash listener type instead.
     */
    void getBannerView(ViewGroup viewGroup, int width, int height, EvvitraBannerViewListener listener);

    void loadBannerView(int width, int height, EvvitraSplashViewListener listener);

    /**
     * An adapter that does not override this shows nothing and fires no callback, so a caller
     * waiting on the listener hears nothing.
     */
    default void showBannerView(ViewGroup viewGroup, EvvitraSplashViewListener listener) {
    }

    void getDraw(int width, int height, int count, EvvitraDrawViewListener listener);

    void getNative(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusChangeListener);

    void getNativeSelfRender(int width, int height, EvvitraNativeViewListener listener, NativeAdStatusChangeListener statusChangeListener);

    /**
     * Splash requests take a TextView for skipping and a boolean finish. The load variant also
     * takes a target Class.
     */
    void getSplash(ViewGroup viewGroup, TextView skipView, int width, int height, boolean finish, EvvitraSplashViewListener listener);

    void loadSplash(int width, int height, TextView skipView, Class<?> target, boolean finish, EvvitraSplashViewListener listener);

    /**
     * Empty by default, like showBannerView; it takes no listener, so results of the show arrive
     * through the listener given to loadSplash.
     */
    default void showSplash(ViewGroup viewGroup) {
    }

    /**
     * getSpot may be left out, but loadSpot and showSpot below must be implemented.
     */
    default void getSpot(int width, int height, EvvitraSpotViewListener listener) {
    }

    void loadSpot(int width, int height, EvvitraSpotViewListener listener);

    void showSpot(EvvitraSpotViewListener listener);

    void loadContent(EvvitraContentViewListener listener);

    void onResume();

    void onPause();

    void onDestroy();
}
