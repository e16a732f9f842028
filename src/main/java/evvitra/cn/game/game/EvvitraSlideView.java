/*
 * Stacks its children vertically and lets the user drag the whole view by touch, treating a quick
 * tap as a click. onTouchEvent moves the view by the pointer delta on each ACTION_MOVE. On
 * ACTION_UP within 200 ms of ACTION_DOWN it calls onClick, which forwards to the callback given to
 * setEvvitraClickCallback.
 */
package evvitra.cn.game.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

import evvitra.cn.game.game.inter.EvvitraClickCallback;

public class EvvitraSlideView extends LinearLayout implements View.OnClickListener {
    /**
     * lastRaw* hold the pointer position from the previous event and touchRaw* the current one,
     * both in screen coordinates so moving the view does not skew the delta.
     */
    private float lastRawX, lastRawY, touchRawX, touchRawY;
    /**
     * Time of the last ACTION_DOWN in milliseconds, used to tell a tap from a drag.
     */
    private long res;
    private EvvitraClickCallback clickCallback;

    public EvvitraSlideView(Context context) {
        this(context, null);
    }

    public EvvitraSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvvitraSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickCallback != null) clickCallback.onViewClick();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int heightTop = 0;
        // Each child sits at its left margin below the heights of earlier children, without their
        // margins. With heights 50 and 30 and topMargin 10 on both, the first spans 10–60 and the
        // second 60–90. Children need MarginLayoutParams for the cast.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int measuredHeight = view.getMeasuredHeight();
            int measuredWidth = view.getMeasuredWidth();
            //设置为margin效果
            MarginLayoutParams lp = (MarginLayoutParams) view
                    .getLayoutParams();
            int cl = lp.leftMargin;
            int ct = lp.topMargin + heightTop;
            int cr = cl + measuredWidth;
            heightTop += measuredHeight;
            int cb = ct + measuredHeight;
            view.layout(cl, ct, cr, cb);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchRawX = event.getRawX();
        touchRawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                res = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The first MOVE measures from the DOWN point, because DOWN also reaches the
                // position update at the end.
                int dx = (int) (touchRawX - lastRawX);
                int dy = (int) (touchRawY - lastRawY);
                int w = getMeasuredHeight();
                int h = getMeasuredWidth();

                int left = getLeft() + dx;
                int top = getTop() + dy;
                // h holds the measured width and w the measured height, so the view keeps its size
                // while shifting.
                int right = getLeft() + h + dx;
                int bottom = getTop() + w + dy;
                layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                long cl = Calendar.getInstance().getTimeInMillis() - res;
                // A release under 200 ms counts as a click however far the pointer moved; it
                // returns the base result and skips the position update.
                if (cl < 200) {
                    Log.e("SlideView", "onClick:");
                    onClick(this);
                    return super.onTouchEvent(event);
                }
                break;
        }
        lastRawX = touchRawX;
        lastRawY = touchRawY;
        return true;
    }

    public void setEvvitraClickCallback(EvvitraClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
