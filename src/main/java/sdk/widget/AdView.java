package sdk.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.touch.TouchListener;

/**
 * Container of an ad view that passes every touch to its touch listener first.
 */
public class AdView extends FrameLayout {

    public TouchListener touchListener;

    public AdView(Activity activity) {
        super(activity);
    }

    public void setTouchPositionListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener only observes: its result is ignored and the event always goes on to normal
        // dispatch.
        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
