/*
 * Single-method listener that receives the id of the game being opened.
 */
package evvitra.cn.game.reward.interfaces;

/**
 * 打开游戏时回调游戏 id
 */
public interface EvvitraGameIdCallBack {
    void onShowGameId(String gameId);
}
