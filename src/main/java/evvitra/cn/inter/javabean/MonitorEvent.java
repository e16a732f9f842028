/*
 * Collects the values needed to fill the placeholders of a tracking URL. These are the touch-down
 * and touch-up points from onTouch, the view size from addView, and an event name, code and
 * message from the three-argument constructor. fill then swaps each placeholder in a URL for its
 * current value. Coordinates read as -999 until a matching touch arrives, and reset puts them back
 * to that value. Only the message is URI-encoded; the other values are written into the URL as
 * they are.
 */
package evvitra.cn.inter.javabean;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 记录广告视图上的触点，点击上报时替换监测链接中的坐标宏
 */
public class MonitorEvent {
    /**
     * -999 marks a coordinate not yet captured, and fill writes it out as it is.
     */
    private int downX = -999, downY = -999, upX = -999, upY = -999;
    private int width, height;
    private String event = "", code = "", msg = "";

    public MonitorEvent() {
    }

    /**
     * 带事件类型的监测（激励/插屏回调上报用）
     */
    public MonitorEvent(String event, String code, String msg) {
        this.event = event;
        this.code = code;
        // msg is kept non-null because fill passes it to Uri.encode and then to replace.
        this.msg = msg == null ? "" : msg;
    }

    public void onTouch(MotionEvent event) {
        if (event == null) {
            return;
        }
        // Only exact DOWN and UP actions are stored; moves and every other action leave the values
        // untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) event.getX();
            upY = (int) event.getY();
        }
    }

    public void reset() {
        // Only the coordinates are cleared; the size, event, code and message stay.
        downX = downY = upX = upY = -999;
    }

    public void addView(ViewGroup view, MulAdData.DataBean dataBean, MulAdData.DataBean parentData) {
        // A null view leaves the earlier size in place, which is 0 by 0 if none was ever set.
        if (view != null) {
            width = view.getWidth();
            height = view.getHeight();
        }
    }

    public String fill(String url) {
        // Example: a down at (12.7, 40.2) and a width of 320 turn
        // "x=__DOWN_X__&y=__DOWN_Y__&w=__WIDTH__" into "x=12&y=40&w=320". An untouched up point
        // fills __UP_X__ with -999.
        return url.replace("__DOWN_X__", String.valueOf(downX)).replace("__DOWN_Y__", String.valueOf(downY))
                .replace("__UP_X__", String.valueOf(upX)).replace("__UP_Y__", String.valueOf(upY))
                .replace("__WIDTH__", String.valueOf(width)).replace("__HEIGHT__", String.valueOf(height))
                .replace("__EVENT__", event).replace("__ERR_CODE__", code).replace("__ERR_MSG__", Uri.encode(msg));
    }
}
