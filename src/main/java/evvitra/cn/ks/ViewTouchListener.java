/*
 * Passes every touch on a self-rendered ad's clickable child view to the slot's shared
 * MonitorEvent.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getMonitorEvent;

import android.view.MotionEvent;
import android.view.View;

public class ViewTouchListener implements View.OnTouchListener {

    public final SelfRenderExposureListener selfRenderExposureListener;

    public ViewTouchListener(SelfRenderExposureListener selfRenderExposureListener) {
        this.selfRenderExposureListener = selfRenderExposureListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getMonitorEvent(selfRenderExposureListener.nativeLoadListener.utils) != null) {
            getMonitorEvent(selfRenderExposureListener.nativeLoadListener.utils).onTouch(event);
        }
        // Returning false does not consume the event, so the view's own handling and the SDK's
        // click detection still run.
        return false;
    }

}
