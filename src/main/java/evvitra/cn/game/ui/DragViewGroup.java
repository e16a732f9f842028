/*
 * Moves the container by the finger's raw screen movement between touch events, adding each step
 * to its current translation.
 */
package evvitra.cn.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮容器（游戏页的倒计时容器），手指拖动时跟随移动
 */
public class DragViewGroup extends FrameLayout {
    private float lastX;
    private float lastY;

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates shift as it
                // moves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, lastX 100 and a move to 130 add 30 to translationX, and then lastX
                // becomes 130.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
