/*
 * Turns splash SDK callbacks into tracking submissions, skip-view visibility, listener calls and
 * state flags on the JdAdViewManager reached through the runnable it was built with. Load and
 * render failures hide the skip view and hand off to the manager's splash failure path. Render
 * success shows the skip view and marks the splash shown, and dismissal marks it dismissed and may
 * advance to the next ad. Manager fields are read through JdAdViewManager's static accessors.
 */
package jd.evvitra.adapter;

import android.view.View;

import adsdk.internal.ads.core.units.AdLoadListener;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;

public class SplashAdListener implements   AdLoadListener {
    /**
     * Gives access to the manager, the caller's listener and the skip view that SplashRunnable
     * captured.
     */
    public final SplashRunnable runnable;

    public SplashAdListener(SplashRunnable splashRunnable){

        this.runnable=splashRunnable;
    }

    @Override
    public void onAdDismissed() {
        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdDismissed");
        runnable.manager.splashDismissed = true;
        // Closing is reported and next(activity) called only when autoNext is true and a listener
        // exists; with a null listener a dismissal only sets the flag.
        if (runnable.manager.autoNext) {
            if (runnable.listener != null) {
                runnable.listener.onSplashClosed(JdAdViewManager.getPlacementKey(runnable.manager));
                runnable.manager.next(runnable.manager.activity);
            }
        }

    }

    @Override
    public void onAdLoadFailed(String S) {
        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdLoadFailed" + S);

        if (runnable.skipView != null) {
            runnable.skipView.setVisibility(View.GONE);
        }
        // Unlike banner failures, the splash path also passes the activity, along with code -1 and
        // the SDK message.
        runnable.manager.getSplashRequestFailedToNextAD(runnable.manager.activity,JdAdViewManager.getPlacementKey(runnable.manager), -1, S);
    }

    @Override
    public void onAdRenderSuccess(View view) {
        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdRenderSuccess");
        // The skip view is made visible only once the ad has rendered, so it does not appear over
        // a container that is still empty.
        runnable.manager.splashShown = true;
        if (runnable.skipView != null) {
            runnable.skipView.setVisibility(View.VISIBLE);
        }
        if (runnable.listener!=null){
            runnable.listener.onSplashShowSuccess(JdAdViewManager.getPlacementKey(runnable.manager));
        }
    }

    @Override
    public void onAdRenderFailed(String S) {
        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdRenderFailed");
        if (runnable.skipView != null) {
            runnable.skipView.setVisibility(View.GONE);
        }
        runnable.manager.getSplashRequestFailedToNextAD(runnable.manager.activity, JdAdViewManager.getPlacementKey(runnable.manager), -1, S);
    }

    @Override
    public void onAdLoadSuccess() {
        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdLoadSuccess");
        if (JdAdViewManager.getPrimaryData(runnable.manager)!= null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    JdAdViewManager.getPrimaryData(runnable.manager).getResp_tracking(),
                    JdAdViewManager.getSecondaryData(runnable.manager) == null ? null : JdAdViewManager.getSecondaryData(runnable.manager).getResp_tracking());
        }
        if(runnable.listener != null){
            // Reports 0 for both numeric arguments, where the banner and spot paths report -1.
            runnable.listener.onSplashRequestSuccess(JdAdViewManager.getPlacementKey(runnable.manager), 0, 0);
        }
    }

    @Override
    public void onAdClicked() {


        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdClicked");
        if (JdAdViewManager.getPrimaryData(runnable.manager) != null) {
            // The manager's monitorEvent goes along with click tracking, carrying the touches
            // recorded on the splash container.
            EvvitraMultUtils.submitMulADBehavior(JdAdViewManager.getMonitorEvent(runnable.manager),
                    JdAdViewManager.getPrimaryData(runnable.manager).getClk_tracking(),
                    JdAdViewManager.getSecondaryData(runnable.manager) == null ? null : JdAdViewManager.getSecondaryData(runnable.manager).getClk_tracking());
        }
        if (runnable.listener != null) {
            runnable.listener.onSplashClicked(JdAdViewManager.getPlacementKey(runnable.manager));
        }

    }

    @Override
    public void onAdExposure() {
        // Exposure only submits impression tracking; the listener gets no callback for it.
        AppUtil.log(JdAdViewManager.getTag(runnable.manager), "onAdExposure Exposure Success");
        if (JdAdViewManager.getPrimaryData(runnable.manager) != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    JdAdViewManager.getPrimaryData(runnable.manager).getImp_tracking(),
                    JdAdViewManager.getSecondaryData(runnable.manager) == null ? null : JdAdViewManager.getSecondaryData(runnable.manager).getImp_tracking());
        }
    }
}
