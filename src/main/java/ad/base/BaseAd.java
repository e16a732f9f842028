/*
 * Base for an ad that loads through WorkLoader and reports its results to abstract subclass hooks.
 * The constructor stores the activity and params and takes the placement id from params.b(). load
 * clears the views, then startLoad validates and posts WorkLoader.load through ThreadUtil with
 * this object as the upload callback, whose onResponse and onFailure become loaded or load-failed
 * notices. Each notify method returns early once destroyed is set; otherwise it posts the matching
 * onAd hook through ThreadUtil, so subclasses get their callbacks from the posted runnable rather
 * than inline.
 */
package ad.base;

import common.network.NetworkUtil2;
import sdk.http.Uploader;

import ad.cache.PlacementCache;
import ad.cache.impl.CacheAd;
import ad.work.WorkLoader;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AdLogger;
import app.device.util.DeviceInfo2;
import app.util.ErrorReporter;
import app.util.ThreadUtil;
import app.util.text.TextBuilder;

import ad.response.AdResult;
import ad.response.AdResultFactory;
import ad.model.AdInstance;
import app.net.UploadResult;

import com.jd.ad.sdk.work.JadPlacementParams;

public abstract class BaseAd extends AdListener implements Uploader.UploadCallback {

    public JadPlacementParams params;
    /**
     * Bound ad instance: it is set when an ad is bound and cleared by releaseAd, so it is null
     * before binding and after a close.
     */
    public AdInstance adInstance;
    public String placementId;

    public Activity activity;

    /**
     * When true, validateLoad rejects loading and every notify method drops its callback; nothing
     * in this class sets it.
     */
    public boolean destroyed = false;

    public BaseAd(Activity context,
                  JadPlacementParams paramsIn) {
        activity = context;
        placementId = paramsIn.b();
        this.params = paramsIn;
        // Hands the params to PlacementCache at construction, before any load runs.
        PlacementCache.saveDefaultInstance(params);
    }

    /**
     * CacheAd subclasses keep their views. For any other ad, the views under params.c() are
     * cleared so a new load starts empty; a null params or c() skips this.
     */
    public final void removeAdViews() {
        if (this instanceof CacheAd) {
            return;
        }
        if (params != null && params.c() != null) {
            params.c().removeAllViews();
        }
    }

    /**
     * Returns null when loading may proceed, otherwise the failure result. Checks run in this
     * order: placement id, activity, network, destroyed, and the first that fails wins. Every
     * check also posts a load-failed callback itself.
     */
    public final AdResult validateLoad() {
        if (TextUtils.isEmpty(placementId)) {
            AdLogger.logWarn("[load] load error as placementId is null");
            // Only this check passes the result's message to notifyLoadFailed, while the other
            // checks send fixed texts.
            AdResult result = AdResultFactory.create(211, "Load Invalid Request", 4);
            notifyLoadFailed(result.getMessage());
            return result;
        }
        if (!isActivityValid()) {
            AdLogger.logWarn("[load] load error as activity is not effective");
            notifyLoadFailed("Activity is null or destroyed");
            return AdResultFactory.create(211, "Load Invalid Request", 5);
        }
        if (!NetworkUtil2.isNetworkAvailable(activity)) {
            AdLogger.logWarn("[load] load error as net is not effective");
            notifyLoadFailed("Network is not available,please check network");
            return AdResultFactory.create(221, "Load Invalid Request", 10);
        }
        if (destroyed) {
            AdLogger.logWarn("[load] load error as instance is not is destroyed");
            notifyLoadFailed("This ad object has been destroyed , please re-init it before load ad");
            return AdResultFactory.create(211, "Load Invalid Request", 10);
        }

        return null;
    }

    public void load() {
        removeAdViews();
        startLoad();
    }

    /**
     * Any failure, whether in validation, in posting or inside WorkLoader.load, ends in
     * notifyLoadFailed. A validation failure has already posted its notice, so the early return
     * adds nothing more.
     */
    public final void startLoad() {
        try {
            AdLogger.log("================= Start ============== ");
            AdResult result = validateLoad();
            if (result != null) {
                return;
            }
            // The runnable hands this object to WorkLoader.load as the callback that receives
            // onResponse or onFailure.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        new WorkLoader().load(activity, params, BaseAd.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyLoadFailed(e.getMessage());
                        ErrorReporter.getInstance().report(e);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        notifyLoadFailed(t.getMessage());
                        ErrorReporter.getInstance().report(t);
                    }
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            notifyLoadFailed(t.getMessage());
            ErrorReporter.getInstance().report(t);
        }
    }

    /**
     * Clears the ad object held by the instance before dropping the reference; a second call finds
     * a null instance and does nothing.
     */
    public void releaseAd() {
        if (adInstance != null) {
            adInstance.setAdObject(null);
            adInstance = null;
        }
    }

    /**
     * A successful upload is reported as loaded, and the UploadResult itself is not read.
     */
    @Override
    public void onResponse(UploadResult uploadResult) {
        notifyLoaded();
    }

    @Override
    public void onFailure(String errorMsg) {
        notifyLoadFailed(errorMsg);
    }

    /**
     * msg may be null when it comes from a Throwable's getMessage, and it is passed on unchanged
     * to onAdLoadFailed.
     */
    public void notifyLoadFailed(final String msg) {
        if (destroyed) {
            return;
        }
        AdLogger.log("[AdCallback] load failed, " + msg);

        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdLoadFailed(msg);
            }
        });
    }

    public void notifyRenderFailed(final String error) {
        if (destroyed) {
            return;
        }
        AdLogger.log("[load] render failed, " + error);
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdRenderFailed(error);
            }
        });
    }

    public void notifyClose() {
        if (destroyed) {
            return;
        }

        AdLogger.log(TextBuilder.newBuilder("[AdCallback] close, placementId: ").append
                (placementId).toString());

        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdClosed();
            }
        });
    }

    public void notifyLoaded() {
        if (destroyed) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdLoaded();
            }
        });
    }

    public void notifyRendered() {
        if (destroyed) {
            return;
        }
        AdLogger.log("[load] ~~~~~~ render success ~~~~~~~");
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdRendered();
            }
        });
    }

    public void checkExposure(AdInstance instance) {
        try {
            if (destroyed) {
                return;
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    public void notifyExposure() {
        if (destroyed) {
            return;
        }
        AdLogger.log(TextBuilder.newBuilder("[AdCallback] exposure, placementId: ").append
                (placementId).toString());
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdExposed();
            }
        });
    }

    public void onClickAd(AdInstance instance) {
        boolean destroyed = this.destroyed;
    }

    public void notifyClick() {
        if (destroyed) {
            return;
        }
        AdLogger.log(TextBuilder.newBuilder("[AdCallback] clicked, placementId: ").append
                (placementId).toString());
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                onAdClicked();
            }
        });
    }

    /**
     * Delegates to DeviceInfo2.isActivityAvailable, and validateLoad rejects loading when this
     * returns false.
     */
    public boolean isActivityValid() {
        if (!DeviceInfo2.isActivityAvailable(activity)) {
            return false;
        }
        return true;
    }

    /**
     * The hooks below run only from runnables posted by the notify methods, and never once
     * destroyed is true.
     */
    public abstract void onAdLoaded();

    public abstract void onAdLoadFailed(String message);

    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdRendered();

    public abstract void onAdRenderFailed(String message);

    public abstract void onAdExposed();
}
