/*
 * Sizes the ViewPager to one height for the current page instead of its own measurement. Each
 * child is measured with no height limit; a child taller than the screen keeps its own height,
 * while any other gets the screen height less the status bar, tabHeight and, with a full-size
 * navigation bar, that bar's height. Results are cached per position, and setMeasureAgain chooses
 * between remeasuring all children and measuring only the current one once. tabHeight and position
 * are read in onMeasure, so changes take effect on the next measure pass.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import evvitra.cn.base.utils.AppUtil;

public class EvvitraViewPager extends ViewPager {

    private int position = 0;
    private boolean measureAgain = false;
    /**
     * Keyed by page position; in the measureAgain path an entry, once stored, is reused and never
     * remeasured, so a later setTabHeight does not change it.
     */
    private Map<Integer, Integer> heightCache = new HashMap<>();
    private static final String TAG=EvvitraViewPager.class.getName();

    public EvvitraViewPager(Context context) {
        super(context);
        this.context=context;
    }

    private Context context=null;
    public EvvitraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    private int tabHeight;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (measureAgain) {
            if (heightCache.get(position) == null) {
                try {
                    // The child at index position is taken as that page. A null child or any other
                    // failure is logged, nothing is cached, and the pager is measured with height
                    // 0.
                    View child = getChildAt(position);
                    child.measure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    if (child.getMeasuredHeight()>StatusBarHeightUtil.getScreenHeight(context)){//说明已经包含了底部
                        height=child.getMeasuredHeight();
                    }else{
                        if(StatusBarHeightUtil.isFullNavigationBar(context)){//全面屏
                            String strNavigationHeight=""+StatusBarHeightUtil.getNavigationBarHeightIfShown(context);
                            // Example: screen 2340, status bar 80, tab 150 and navigation bar 130
                            // give 2340-80-150-130 = 1980; without the full-size bar it is 2110.
                            height=StatusBarHeightUtil.getScreenHeight(context)-StatusBarHeightUtil.getStatusBarHeight(context)-tabHeight-Integer.parseInt(strNavigationHeight);
                        }else{
                            height=StatusBarHeightUtil.getScreenHeight(context)-StatusBarHeightUtil.getStatusBarHeight(context)-tabHeight;
                        }
                    }
                    heightCache.put(position, height);
                } catch (Exception e) {
                    AppUtil.log(TAG,e.getMessage());
                }
            } else {
                height = heightCache.get(position);
            }
        } else {
            // Every child is remeasured on each pass and overwrites its cache entry; a child
            // measuring 0 leaves its entry as it was.
            if (getChildCount() != 0) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();
                    if (h > 0) {
                        if (h>StatusBarHeightUtil.getScreenHeight(context)){//说明已经包含了底部
                            height=child.getMeasuredHeight();
                        }else{
                            if(StatusBarHeightUtil.isFullNavigationBar(context)){//全面屏
                                String strNavigationHeight=""+StatusBarHeightUtil.getNavigationBarHeightIfShown(context);
                                height=StatusBarHeightUtil.getScreenHeight(context)-StatusBarHeightUtil.getStatusBarHeight(context)-tabHeight-Integer.parseInt(strNavigationHeight);
                            }else{
                                height=StatusBarHeightUtil.getScreenHeight(context)-StatusBarHeightUtil.getStatusBarHeight(context)-tabHeight;
                            }
                        }
                        heightCache.put(i, height);
                    }
                }
                height = heightCache.get(this.position);
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setMeasureAgain(boolean measureAgain) {
        this.measureAgain = measureAgain;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }
}
