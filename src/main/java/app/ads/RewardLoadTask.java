/*
 * Main-thread step of RewardLoadHandler: passes the built SplashAdView to onRewardLoaded as the
 * loaded ad.
 */
package app.ads;

import app.ad.impl.SplashAdView;

public class RewardLoadTask implements Runnable {

    public final RewardLoadHandler handler;
    public final SplashAdView view;

    public RewardLoadTask(RewardLoadHandler handler, SplashAdView view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void run() {
        handler.callback.onRewardLoaded(view);
    }
}
