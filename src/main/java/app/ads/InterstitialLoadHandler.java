/*
 * Handles the reply to AdLoaderImpl.loadNative. A 200 body becomes an AdObject wrapped in one
 * InterstitialAd, whose image is preloaded before the one-element list is posted to the main
 * thread through InterstitialLoadTask for onNativeLoaded. A non-200 status passes its own code to
 * onError, while transport failures and exceptions such as a parse error pass -300.
 */
package app.ads;

import android.app.Activity;

import app.ad.impl.InteractionAdCallback;
import app.ad.impl.InterstitialAd;
import app.event.EventConstants;
import app.model.bean.AdObject;
import app.net.UploadResult;
import app.util.ErrorReporter;
import app.util.ThreadUtil;
import sdk.http.Uploader;

import java.util.ArrayList;
import java.util.List;

public class InterstitialLoadHandler implements Uploader.UploadCallback {

    public final AdLoader.NativeLoadCallback callback;
    public final Activity activity;

    public InterstitialLoadHandler(AdLoaderImpl loader, AdLoader.NativeLoadCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(UploadResult result) {
        List<InteractionAdCallback> adHandlers = new ArrayList<>();
        try {
            if (result.getCode() != 200) {
                callback.onError(result.getCode(), "error code: " + result.getCode());
                EventConstants.report(EventConstants.REQUEST_ERROR, -300, "request error");
                return;
            } else {
                String body = result.getBody().asString();
                AdObject adObject = AdObject.fromJson(body);
                InterstitialAd interstitialAd = new InterstitialAd(adObject);
                interstitialAd.preloadImage(activity);
                adHandlers.add(interstitialAd);
                // Posting keeps onNativeLoaded, which is marked @MainThread, on the main thread.
                // onError may run on the thread that called onResponse.
                ThreadUtil.runOnMain(new InterstitialLoadTask(this, adHandlers));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-300, e.getMessage());
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public void onFailure(String throwable) {
        // On a transport failure the message is passed through unchanged, with code -300.
        EventConstants.report(EventConstants.REQUEST_ERROR, -300, throwable);
        callback.onError(-300, throwable);
    }

}
