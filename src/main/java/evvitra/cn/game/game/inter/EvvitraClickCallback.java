/*
 * Events from the game page; onTouch receives one touch's duration in milliseconds.
 */
package evvitra.cn.game.game.inter;

/**
 * 游戏页点击、开始、关闭与触摸时长回调
 */
public interface EvvitraClickCallback {
    void onViewClick();

    void onGameStart();

    void onGameClosed();

    void onTouch(int time);
}
