/*
 * Runs when the caller reports that it has drawn a self-rendered ad into a container. It adds
 * touch recording to the container and the child view, then registers them with the SDK. Click and
 * show events then come back through SelfRenderInteractionListener.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getAdKey;
import static evvitra.cn.ks.EvvitraKsViewUtils.getPrimaryData;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.vlionnative.NativeSelfRenderExposuredCallback;

public class SelfRenderExposureListener implements NativeSelfRenderExposuredCallback {

    public final         NativeLoadListener nativeLoadListener;
    /**
     * The ad chosen in NativeLoadListener, first in the loaded list.
     */
    public final KsNativeAd         nativeAd;

    public SelfRenderExposureListener(NativeLoadListener nativeLoadListener, KsNativeAd nativeAd) {
        this.nativeLoadListener = nativeLoadListener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onNativeExposured(ViewGroup group, View view) {
        // The shared readiness check covers missing config or views and reports through the
        // caller's listener, so this method just returns.
        if (EvvitraMultUtils.isNativeResourceNotReady(getPrimaryData(nativeLoadListener.utils), group, view, getAdKey(nativeLoadListener.utils), nativeLoadListener.listener))
            return;
        // Touch listeners are set before registration so MonitorEvent records the gestures that
        // lead to a click.
        group.setOnTouchListener(new GroupTouchListener(this));
        if (view != null) {
            view.setOnTouchListener(new ViewTouchListener(this));
        }
        List<View> clickView = new ArrayList<>();
        // Only this child view is passed as a click target; group is the container the SDK uses
        // for the ad.
        clickView.add(view);
        nativeAd.registerViewForInteraction(group, clickView, new SelfRenderInteractionListener(this));
    }


}
