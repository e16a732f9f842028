/*
 * Feeds every touch event to a TrackingDelegate made in the constructor and returns false, leaving
 * the event unconsumed. AdRequestHelper reads that tracker to build its ac code.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.track.TrackingDelegate;

public class TouchListener {

    public TrackingDelegate tracker = null;

    public TouchListener() {
        tracker = new TrackingDelegate();
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (tracker != null) {
            tracker.onTouchEvent(event);
        }
        return false;
    }

    public TrackingDelegate getTracker() {
        return tracker;
    }
}
