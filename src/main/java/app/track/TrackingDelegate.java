package app.track;

import android.view.MotionEvent;

/**
 * Keeps where the last touch on an ad went down and up; the click url carries it as the ad code.
 */
public class TrackingDelegate {

    /**
     * -999 marks a coordinate no touch has set yet. The values stay from the last touch until a
     * new down or up arrives.
     */
    public int downX = -999, downY = -999, upX = -999, upY = -999;
    public long downTime, upTime;

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                upTime = event.getEventTime();
                break;
            default:
                break;
        }
    }

    /**
     * "downX_downY_upX_upY_pressMillis"; -999 where no touch was seen.
     */
    public String getAdCode(String url) {
        // Down at (10,20) at 1000 ms and up at (12,22) at 1150 ms gives "10_20_12_22_150". The max
        // keeps the press time at zero or more when up is older than down.
        return downX + "_" + downY + "_" + upX + "_" + upY + "_" + Math.max(0, upTime - downTime);
    }
}
