/*
 * Methods an in-game ad adapter provides. Banner, spot and splash ads are rendered into a given
 * container, while native ads come back only through a listener. The three lifecycle calls are
 * forwarded from the hosting screen.
 */
package evvitra.cn.game.game.inter;

import android.view.ViewGroup;

import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.inter.vlionnative.EvvitraGameNativeListener;

/**
 * 游戏内直连广告适配器的基本方法
 */
public interface EvvitraGameViewBaseUtils {
    void getBannerView(ViewGroup container, EvvitraBannerViewListener listener);

    void getSpot(ViewGroup container, EvvitraSpotViewListener listener);

    void getSplash(ViewGroup container, EvvitraSplashViewListener listener);

    void getNative(EvvitraGameNativeListener listener);

    void onResume();

    void onPause();

    void onDestroy();
}
