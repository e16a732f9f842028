/*
 * Tracks each gesture from its down event and, once it proves horizontal, declines interception
 * for the rest of it, leaving the other moves to the refresh layout.
 */
package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves horizontal drags (banners, pagers) to its children and only takes
 * vertical ones.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Distance a finger must travel before a move counts as a drag, read once from the device
     * configuration.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragHorizontal;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The horizontal verdict holds until up or cancel resets it.
                if (dragHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with a slop of 16, dx 30 and dy 10 mark the drag horizontal; dx 12 does
                // not, however small dy is.
                if (dx > touchSlop && dx > dy) {
                    dragHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
