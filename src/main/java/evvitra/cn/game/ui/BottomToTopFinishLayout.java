/*
 * Moves with an upward drag and snaps back on release, firing onFinish only when the drag went far
 * enough up.
 */
package evvitra.cn.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 上滑关闭的面板：手指上滑超过自身高度的三分之一时回调 onFinish，否则回到原位
 */
public class BottomToTopFinishLayout extends FrameLayout {
    private OnFinishListener onFinishListener;
    private float downY;

    public interface OnFinishListener {
        void onFinish();
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Returning true on down claims the gesture, so the later move and up events
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // min with 0 lets the panel move only upward, so dragging below the start point
                // leaves it in place.
                setTranslationY(Math.min(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, a 900 pixel panel needs more than 300 pixels of upward travel: 350
                // finishes and 300 does not. A cancel is judged the same way.
                boolean finished = downY - event.getRawY() > getHeight() / 3f;
                // The panel snaps back before onFinish runs, whether or not the gesture finishes.
                setTranslationY(0);
                if (finished && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
