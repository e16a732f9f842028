/*
 * Receives the splash load result for EvvitraKsViewUtils.getSplash. On load it shows the
 * container, gets the ad fragment with SplashInteractionListener attached, and puts it into an
 * inflated layout added to the container. Load errors go to the base class's splash-failure path
 * with the activity. A null fragment and a host that is not a FragmentActivity are reported to the
 * caller as code -1.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getLogTag;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final EvvitraKsViewUtils utils;
    /**
     * Container passed to getSplash; it is made visible and receives the inflated splash layout.
     */
    public final ViewGroup                  group;
    public final EvvitraSplashViewListener    listener;

    public SplashLoadListener(EvvitraKsViewUtils utils, ViewGroup group, EvvitraSplashViewListener listener) {
        this.utils = utils;
        this.group = group;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String extra) {
        AppUtil.log(getLogTag(utils), "onError");
        // The splash failure path also receives the activity, unlike the other formats' next-ad
        // calls.
        utils.getSplashRequestFailedToNextAD(utils.activity, getAdKey(utils), code, extra);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        // The container is made visible before the fragment is checked, so it stays visible even
        // when the null-fragment failure is reported.
        group.setVisibility(View.VISIBLE);
        // SplashInteractionListener must be passed here, because the fragment reports show, click,
        // skip and end only to this listener.
        Fragment ksFragment = splashScreenAd.getFragment(new SplashInteractionListener(this));
        if (ksFragment == null) {
            if (listener != null) {
                listener.onSplashRequestFailed(getAdKey(utils), -1, "fragment is null");
            }
            return;
        }
        //将开屏广告的Fragment放入布局中的vlion_splash_fl容器
        View view = utils.activity.getLayoutInflater().inflate(R.layout.evvitra_splash_fragment, null);
        int splashContainerId = R.id.evvitra_splash_fl;
        view.findViewById(splashContainerId);
        // The replace goes through the support fragment manager, so the host must be a
        // FragmentActivity. commitAllowingStateLoss does not throw if the activity state was
        // already saved.
        if (utils.activity instanceof FragmentActivity) {
            ((FragmentActivity) utils.activity).
                    getSupportFragmentManager().
                    beginTransaction().
                    replace(splashContainerId, ksFragment).
                    commitAllowingStateLoss();
        } else {
            if (listener != null) {
                listener.onSplashRequestFailed(getAdKey(utils), -1, "activity is not fragmentactivtiy");
            }
        }
        // The inflated layout is added to the container in both branches, including after the
        // non-FragmentActivity failure.
        group.addView(view);
    }
}
