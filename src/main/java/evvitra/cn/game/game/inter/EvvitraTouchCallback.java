/*
 * Touch events from the game WebView; the move and touch times are milliseconds since the down.
 */
package evvitra.cn.game.game.inter;

/**
 * 游戏WebView按下、移动、一次触摸时长与抬起回调
 */
public interface EvvitraTouchCallback {
    void onEvvitraDown(long startTime);

    void onEvvitraMove(int time);

    void onEvvitraTouch(int touchTime);

    void onEvvitraUp();
}
