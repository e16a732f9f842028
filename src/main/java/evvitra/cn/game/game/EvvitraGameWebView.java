/*
 * Times each touch gesture on the game page from its down event and reports the result to two
 * listeners. The touch callback gets every down, every move, the finished duration and the up. The
 * click callback gets only finished durations, and only after setPlayed(true) and after
 * setClickParams has supplied a positive clickType and a positive startTime. Every event is still
 * passed on to WebView, so the page keeps receiving its input.
 */
package evvitra.cn.game.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import evvitra.cn.game.game.inter.EvvitraClickCallback;
import evvitra.cn.game.game.inter.EvvitraTouchCallback;

/**
 * 系统内核的游戏 WebView：把每次触摸的按下、移动与持续时长（毫秒）报给挂机计时，游戏开始后也报给任务计时
 */
public class EvvitraGameWebView extends WebView {
    private EvvitraTouchCallback touchCallback;
    private EvvitraClickCallback clickCallback;
    private long startTime;
    private int clickType;
    private long downTime;
    private boolean played;

    public EvvitraGameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEvvitraTouchCallback(EvvitraTouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * startTime 为任务所需时长，clickType 为计时方式，每次触摸结束把时长报给 callback.onTouch
     */
    public void setClickParams(long startTime, int clickType, EvvitraClickCallback callback) {
        this.startTime = startTime;
        this.clickType = clickType;
        this.clickCallback = callback;
    }

    /**
     * 游戏开始后才把触摸时长计入任务
     */
    public void setPlayed(boolean played) {
        this.played = played;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Event times are milliseconds on one clock, so later events subtract this value.
                // For example, a down at 5000 and an up at 5350 give 350.
                downTime = event.getEventTime();
                if (touchCallback != null) {
                    touchCallback.onEvvitraDown(downTime);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchCallback != null) {
                    touchCallback.onEvvitraMove((int) (event.getEventTime() - downTime));
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is reported exactly like a release, so its duration also counts.
            case MotionEvent.ACTION_CANCEL:
                int touchTime = (int) (event.getEventTime() - downTime);
                if (touchCallback != null) {
                    touchCallback.onEvvitraTouch(touchTime);
                    touchCallback.onEvvitraUp();
                }
                if (played && clickCallback != null && clickType > 0 && startTime > 0) {
                    clickCallback.onTouch(touchTime);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
