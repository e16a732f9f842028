/*
 * Splash callbacks giving width and height on success rather than a View. The banner load and show
 * methods of EvvitraViewBaseUtils use this type too.
 */
package evvitra.cn.inter.splash;

public interface EvvitraSplashViewListener {
    void onSplashRequestSuccess(String adId, int width, int height);

    void onSplashRequestFailed(String adId, int errorCode, String errorMsg);

    void onSplashShowSuccess(String adId);

    void onSplashShowFailed(String adId, int errorCode, String errorMsg);

    void onSplashClicked(String adId);

    void onSplashClosed(String adId);
}
