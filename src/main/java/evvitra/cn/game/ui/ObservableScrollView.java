/*
 * A ScrollView that passes every onScrollChanged call on to one optional listener, along with
 * itself and the new and old offsets. While no listener is set, only the platform scrolling runs.
 */
package evvitra.cn.game.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置变化报给监听者的 ScrollView
 */
public class ObservableScrollView extends ScrollView {
    private ScrollListener scrollListener;

    public interface ScrollListener {
        void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base handling runs first, so the view has finished its own update by the time the
        // listener sees the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }
}
