/*
 * Handles the reply to AdLoaderImpl.loadFeed. A 200 body is parsed into an AdObject, wrapped in a
 * single JadBannerAd with its image preloaded, and posted to the main thread through
 * NativeLoadTask. The count given to loadFeed is kept as index and returned as currentIndex, and
 * failures reach onError.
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

public class NativeLoadHandler implements Uploader.UploadCallback {

    public final AdLoader.ListLoadCallback callback;
    public final Activity activity;
    /**
     * Holds the count from loadFeed. For a count of 3 the list still holds one ad, and
     * currentIndex is 3.
     */
    public final int index;

    public NativeLoadHandler(AdLoaderImpl loader, AdLoader.ListLoadCallback callback, Activity activity, int count) {
        this.callback = callback;
        this.activity = activity;
        this.index = count;
    }

    @Override
    public void onResponse(UploadResult result) {
        List<AdHandler> adHandlers = new ArrayList<>();
        try {
            if (result.getCode() != 200) {
                // Non-200 statuses pass their own code to onError, while the reported event always
                // uses -300.
                callback.onError(result.getCode(), "error code: " + result.getCode());
                EventConstants.report(EventConstants.REQUEST_ERROR, -300, "request error");
                return;
            } else {
                String body = result.getBody().asString();
                AdObject adObject = AdObject.fromJson(body);
                JadBannerAd bannerAd = new JadBannerAd(adObject);
                bannerAd.preloadImage(activity);
                adHandlers.add(bannerAd);
                ThreadUtil.runOnMain(new NativeLoadTask(this, adHandlers));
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
