/*
 * Handles the splash and reward reply. A 200 body becomes an AdObject, which together with the
 * requested AdSlot2 builds a SplashAdView. Its image is preloaded with the activity, then
 * RewardLoadTask delivers it to onRewardLoaded on the main thread. Non-200 codes, transport
 * failures and exceptions go to onError, the last two with -300.
 */
package app.ads;

import android.app.Activity;

import app.ad.impl.SplashAdView;
import app.event.EventConstants;
import app.model.AdSlot2;
import app.model.bean.AdObject;
import app.net.UploadResult;
import app.util.ErrorReporter;
import app.util.ThreadUtil;
import sdk.http.Uploader;

public class RewardLoadHandler implements Uploader.UploadCallback {

    public final AdLoader.RewardLoadCallback callback;
    public final AdSlot2 adSlot;
    public final Activity activity;

    public RewardLoadHandler(AdLoaderImpl loader, AdLoader.RewardLoadCallback callback, AdSlot2 adSlot, Activity activity) {
        this.callback = callback;
        this.adSlot = adSlot;
        this.activity = activity;
    }

    @Override
    public void onResponse(UploadResult result) {
        try {
            if (result.getCode() != 200) {
                callback.onError(result.getCode(), "error code: " + result.getCode());
                EventConstants.report(EventConstants.REQUEST_ERROR, -300, "request error");
                return;
            } else {
                String body = result.getBody().asString();
                AdObject adObject = AdObject.fromJson(body);
                SplashAdView rewardAd = new SplashAdView(adObject, adSlot);
                rewardAd.preloadImage(activity);
                // onRewardLoaded is marked @MainThread, so delivery is posted to the main thread.
                // The errors above call back on the current thread.
                ThreadUtil.runOnMain(new RewardLoadTask(this, rewardAd));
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
