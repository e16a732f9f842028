/*
 * On every scroll change, classifies the position into one of three states and calls the matching
 * listener method; the calls repeat on each scroll step, not only on transitions.
 */
package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener whether it is scrolled to the top, to the bottom or in
 * between.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {

        void onScrollToStart();

        void onScrollToEnd();

        void onNotStartAndEnd();
    }

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        View content = getChildAt(0);
        // Top is tested first, so scrollY 0 reports start even when the content is no taller than
        // the view.
        if (getScrollY() == 0) {
            onScrollChangeListener.onScrollToStart();
        } else if (content != null && getScrollY() + getHeight() >= content.getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        } else {
            onScrollChangeListener.onNotStartAndEnd();
        }
    }
}
