/*
 * Forwards a touch event together with the hasReady flag.
 */
package evvitra.cn.game.reward.interfaces;

import android.view.MotionEvent;

public interface EvvitraGameActionCallBack {
    void evvitraTouchEvent(MotionEvent event, boolean hasReady);
}
