/*
 * Passes every touch on a self-rendered ad's container to the slot's shared MonitorEvent.
 */
package evvitra.cn.ks;

import static evvitra.cn.ks.EvvitraKsViewUtils.getMonitorEvent;

import android.view.MotionEvent;
import android.view.View;

public class GroupTouchListener implements View.OnTouchListener {

    public final SelfRenderExposureListener selfRenderExposureListener;

    public GroupTouchListener(SelfRenderExposureListener selfRenderExposureListener) {
        this.selfRenderExposureListener = selfRenderExposureListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getMonitorEvent(selfRenderExposureListener.nativeLoadListener.utils) != null) {
            getMonitorEvent(selfRenderExposureListener.nativeLoadListener.utils).onTouch(event);
        }
        // Returning false does not consume the event, so the view and the SDK's click handling
        // still receive it.
        return false;
    }
}
