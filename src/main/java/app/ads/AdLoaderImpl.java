/*
 * Sends one network request per load call and hands the reply to a per-format
 * Uploader.UploadCallback handler. Each method reads the SdkCore config, builds the URL from the
 * slot's placement id, encodes the activity and slot into the body, and sets the config timeout on
 * an Uploader request before sending it. The handler parses the response later and calls the
 * caller's callback, while problems found before sending go to that same callback directly.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.core.SdkCore;
import app.model.AdSlot2;
import app.config.model.AppConfig;
import app.net.EncodedBody;
import app.net.EventEncoder;
import app.net.UploadClientFactory;
import app.net.UploadListener;
import app.util.AppContext;
import app.util.ErrorReporter;
import app.util.UploadConfigFactory;
import sdk.http.Uploader;

/**
 * 广告加载的模板类
 */
public class AdLoaderImpl implements AdLoader {

    /**
     * Builds and sends the splash request, whose reply RewardLoadHandler turns into a
     * SplashAdView. There is no try block here, so an exception while encoding or building the
     * request reaches the caller instead of the callback.
     */
    @Override
    public void loadSplash(Activity activity, @NonNull AdSlot2 adSlot, @NonNull RewardLoadCallback callback, int timeoutSeconds) {
        AppConfig config = SdkCore.getConfig();
        // With no config there is nothing to send, so the caller gets a null ad on the current
        // thread rather than an error.
        if (config == null) {
            callback.onRewardLoaded(null);
            return;
        }
        String url = EventEncoder.buildUrl(adSlot.getPlacementId());
        // A null or finishing activity stops the request before any body is encoded, with code
        // -300.
        if (activity == null || activity.isFinishing()) {
            callback.onError(-300, "Activity is null or destroyed");
            return;
        }
        byte[] body = EventEncoder.encodeBody(activity, adSlot);
        EncodedBody encodedBody = new EncodedBody(body);
        UploadListener uploadListener = UploadConfigFactory.createListener();
        Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
        //绑定数据
        builder.setUrl(url);
        builder.setBody(encodedBody);
        //配置上传参数
        builder.setListener(uploadListener);
        // The same config value, narrowed to int, is used for both the connect and the read
        // timeout.
        builder.setConnectTimeout((int) config.getTimeout());
        builder.setReadTimeout((int) config.getTimeout());
        //初始化请求回调
        builder.setCallback(new RewardLoadHandler(this, callback, adSlot, activity));
        builder.setContext(AppContext.get());
        builder.send();
    }


    /**
     * Same request flow as loadSplash, but the reply goes to InterstitialLoadHandler, which builds
     * an InterstitialAd for the NativeLoadCallback. Any exception while preparing the request is
     * reported through callback.onError(-300, message) and ErrorReporter.
     */
    @Override
    public void loadNative(Activity activity, @NonNull AdSlot2 adSlot, @NonNull NativeLoadCallback callback) {
        try {
            AppConfig config = SdkCore.getConfig();
            if (config == null) {
                // A missing config yields a null list on the calling thread, not an error.
                callback.onNativeLoaded(null);
                return;
            }
            String url = EventEncoder.buildUrl(adSlot.getPlacementId());
            if (activity == null || activity.isFinishing()) {
                callback.onError(-300, "Activity is null or destroyed");
                return;
            }
            byte[] body = EventEncoder.encodeBody(activity, adSlot);
            EncodedBody encodedBody = new EncodedBody(body);
            UploadListener uploadListener = UploadConfigFactory.createListener();
            Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
            //绑定数据
            builder.setUrl(url);
            builder.setBody(encodedBody);
            //配置上传参数
            builder.setListener(uploadListener);
            builder.setConnectTimeout((int) config.getTimeout());
            builder.setReadTimeout((int) config.getTimeout());
            //初始化请求回调
            builder.setCallback(new InterstitialLoadHandler(this, callback, activity));
            builder.setContext(AppContext.get());
            builder.send();
        } catch (Exception e) {
            callback.onError(-300, e.getMessage());
            ErrorReporter.getInstance().report(e);
        }

    }

    /**
     * Feed request: the reply goes to NativeLoadHandler, which keeps count and later passes it to
     * onListLoaded as currentIndex. Exceptions while preparing the request end as onError(-300,
     * message) plus an ErrorReporter report.
     */
    @Override
    public void loadFeed(Activity activity, int count, @NonNull AdSlot2 adSlot, @NonNull ListLoadCallback callback) {
        try {
            AppConfig config = SdkCore.getConfig();
            String url = EventEncoder.buildUrl(adSlot.getPlacementId());
            if (activity == null || activity.isFinishing()) {
                callback.onError(-300, "Activity is null or destroyed");
                return;
            }
            byte[] body = EventEncoder.encodeBody(activity, adSlot);
            EncodedBody encodedBody = new EncodedBody(body);
            UploadListener uploadListener = UploadConfigFactory.createListener();
            Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
            //绑定数据
            builder.setUrl(url);
            builder.setBody(encodedBody);
            //配置上传参数
            builder.setListener(uploadListener);
            builder.setConnectTimeout((int) config.getTimeout());
            builder.setReadTimeout((int) config.getTimeout());
            //初始化请求回调
            builder.setCallback(new NativeLoadHandler(this, callback, activity, count));
            builder.setContext(AppContext.get());
            builder.send();
        } catch (Exception e) {
            callback.onError(-300, e.getMessage());
            ErrorReporter.getInstance().report(e);
        }
    }


    /**
     * Interstitial request: the reply goes to FeedLoadHandler, which builds one JadBannerAd and
     * delivers it with currentIndex 0. Preparation failures here use error code 1 instead of -300.
     */
    @Override
    public void loadInterstitial(Activity activity, @NonNull AdSlot2 adSlot, @NonNull ListLoadCallback callback) {
        try {
            AppConfig config = SdkCore.getConfig();
            String url = EventEncoder.buildUrl(adSlot.getPlacementId());
            if (activity == null || activity.isFinishing()) {
                callback.onError(-300, "Activity is null or destroyed");
                return;
            }
            byte[] body = EventEncoder.encodeBody(activity, adSlot);
            EncodedBody encodedBody = new EncodedBody(body);
            UploadListener uploadListener = UploadConfigFactory.createListener();
            Uploader.UploadRequestBuilder builder = UploadClientFactory.createBuilder();
            //绑定数据
            builder.setUrl(url);
            builder.setBody(encodedBody);
            //配置上传参数
            builder.setListener(uploadListener);
            builder.setConnectTimeout((int) config.getTimeout());
            builder.setReadTimeout((int) config.getTimeout());
            //初始化请求回调
            builder.setCallback(new FeedLoadHandler(this, callback, activity));
            builder.setContext(AppContext.get());
            builder.send();
        } catch (Exception e) {
            callback.onError(1, e.getMessage());
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Reward ads reuse the splash request and RewardLoadHandler, passing 5 as timeoutSeconds.
     */
    @Override
    public void loadReward(Activity activity, @NonNull AdSlot2 adSlot, @NonNull RewardLoadCallback callback) {
        loadSplash(activity, adSlot, callback, 5);
    }

    /**
     * Holds the shared loader. The instance is created when this holder class is first
     * initialized, which the JVM does once, under its class-initialization lock.
     */
    public static class AdLoaderHolder {
        public static AdLoaderImpl instance = new AdLoaderImpl();
    }

}
