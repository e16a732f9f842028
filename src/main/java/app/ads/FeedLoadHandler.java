/*
 * Handles the reply to AdLoaderImpl.loadInterstitial. A 200 response body is parsed into an
 * AdObject and wrapped in one JadBannerAd whose image is preloaded. That ad is handed to the
 * ListLoadCallback on the main thread through FeedLoadTask. Other status codes, transport failures
 * and exceptions go to onError instead.
 */
package app.ads;

import android.app.Activity;

import app.ads.banner.JadBannerAd;
import app.event.EventConstants;
import app.model.bean.AdObject;
import app.net.UploadResult;
import app.util.ErrorReporter;
import app.util.ThreadUtil;
import sdk.http.Uploader;

import java.util.ArrayList;
import java.util.List;

public class FeedLoadHandler implements Uploader.UploadCallback {

    public final AdLoader.ListLoadCallback callback;
    public final Activity activity;

    public FeedLoadHandler(AdLoaderImpl loader, AdLoader.ListLoadCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(UploadResult result) {
        List<AdHandler> adHandlers = new ArrayList<>();
        try {
            if (result.getCode() != 200) {
                // The caller sees the real status code, while the reported event always uses -300.
                callback.onError(result.getCode(), "error code: " + result.getCode());
                EventConstants.report(EventConstants.REQUEST_ERROR, -300, "request error");
                return;
            } else {
                String body = result.getBody().asString();
                AdObject adObject = AdObject.fromJson(body);
                JadBannerAd rewardAd = new JadBannerAd(adObject);
                rewardAd.preloadImage(activity);
                adHandlers.add(rewardAd);
                // Posted to the main thread because onListLoaded is marked @MainThread. The error
                // paths call back on the current thread.
                ThreadUtil.runOnMain(new FeedLoadTask(this, adHandlers));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-300, e.getMessage());
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public void onFailure(String throwable) {
        EventConstants.report(EventConstants.REQUEST_ERROR, -300, throwable);
        callback.onError(-300, throwable);
    }

}
