/*
 * Relays a loaded splash ad's interaction callbacks to the caller's splash listener, and advances
 * through next(activity) when the splash ends. A click only marks EvvitraTtViewUtils as clicked,
 * so that its onResume closes the splash later. Showing sends impression tracking once, while skip
 * and time-over close the splash at once.
 */
package evvitra.cn.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import evvitra.cn.base.utils.EvvitraMultUtils;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashLoadListener loadListener;

    public SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // The flag is set first so that onResume can act when the user returns from the clicked
        // ad.
        loadListener.utils.setClicked(true);
        if (loadListener.utils.getDataBean() != null)
            EvvitraMultUtils.submitMulADBehavior(loadListener.utils.getMonitorEvent(),
                    loadListener.utils.getDataBean().getClk_tracking());
        if (loadListener.listener!=null) loadListener.listener.onSplashClicked(loadListener.utils.getAdTag());
    }

    @Override
    public void onAdShow(View view, int i) {
        if (loadListener.utils.isShown()) return;
        // The caller's own skip view is hidden once the ad shows.
        if (loadListener.skipView != null) loadListener.skipView.setVisibility(View.GONE);
        if (loadListener.utils.getDataBean() != null) {
            EvvitraMultUtils.submitMulADBehavior(null,
                    loadListener.utils.getDataBean().getImp_tracking());
        }
        if (loadListener.listener!=null) loadListener.listener.onSplashShowSuccess(loadListener.utils.getAdTag());
        loadListener.utils.setShown(true);
    }

    @Override
    public void onAdSkip() {
        // A skip is told apart by appending "skip" to the tag, so "T_123" becomes "T_123skip",
        // while time-over passes the plain tag.
        if (loadListener.listener!=null) loadListener.listener.onSplashClosed(loadListener.utils.getAdTag() + "skip");
        loadListener.utils.next(loadListener.utils.activity);
    }

    @Override
    public void onAdTimeOver() {
        if (loadListener.listener!=null) loadListener.listener.onSplashClosed(loadListener.utils.getAdTag());
        loadListener.utils.next(loadListener.utils.activity);
    }
}
