/*
 * Builds and starts the splash ad when it runs on the container's queue, sizing it from the
 * container's current pixel dimensions converted to dp. It creates the SplashAd with a
 * SplashAdListener bound to this runnable, so that listener can reach the manager, the caller's
 * listener and the skip view stored here. The ad is then stored on the manager and loaded.
 */
package jd.evvitra.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.ad.sdk.work.JadPlacementParams;

import adsdk.internal.ads.core.units.splash.SplashAd;
import evvitra.cn.base.utils.ScreenUtils;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

public class SplashRunnable implements Runnable{
    public final ViewGroup container;
    public final JdAdViewManager manager;
    public final EvvitraSplashViewListener listener;
    public final TextView skipView;
    public SplashRunnable(JdAdViewManager manager, ViewGroup containerView, EvvitraSplashViewListener listener, TextView skipView){
        this.manager=manager;
       this.container=containerView;
       this.listener=listener;
        this.skipView=skipView;
    }
    @Override
    public void run() {
        // Uses the container's laid-out size rather than the screen's, which is why getSplash
        // posts this runnable instead of running it directly.
        int screenWidth = ScreenUtils.px2dip(manager.activity, container.getWidth());//px转dp
        int screenHeight = ScreenUtils.px2dip(manager.activity, container.getHeight());
        final JadPlacementParams placementParams = new JadPlacementParams.b()
                .b(JdAdViewManager.getSlotId(manager))
                .c(screenWidth, screenHeight)
                .d(true)
                .f(container)
                .e(5)
                .a();//设置广告位参数
        // The ad is saved on the manager before load, so anything reading splashAd afterwards sees
        // this instance.
        JdAdViewManager.setSplashAd(manager, new SplashAd(manager.activity, placementParams, new SplashAdListener(SplashRunnable.this)));
        JdAdViewManager.getSplashAd(manager).load();

    }
}
