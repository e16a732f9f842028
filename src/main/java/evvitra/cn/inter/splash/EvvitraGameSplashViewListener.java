/*
 * Splash callbacks that deliver the ad as a View for the host to place, plus show, click, close
 * and onSplashToActivity, by ad id.
 */
package evvitra.cn.inter.splash;

import android.view.View;

public interface EvvitraGameSplashViewListener {
    void onSplashRequestSuccess(String adId, View view);

    void onSplashRequestFailed(String adId, int errorCode, String errorMsg);

    void onSplashShowSuccess(String adId);

    void onSplashClicked(String adId);

    void onSplashToActivity(String adId);

    void onSplashClosed(String adId);
}
