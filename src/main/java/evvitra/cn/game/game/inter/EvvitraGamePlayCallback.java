/*
 * Reports when a game starts and when it ends, with its play time.
 */
package evvitra.cn.game.game.inter;

/**
 * 游戏开始与结束（含游玩时长）回调
 */
public interface EvvitraGamePlayCallback {
    void startGame(String gameId);

    void finishGame(String gameId, long playTime);
}
