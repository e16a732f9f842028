/*
 * Single-method listener; cash is the confirmed coin count as an int.
 */
package evvitra.cn.game.reward.interfaces;

/**
 * 兑换弹窗确认的金币数
 */
public interface GetCashCallBack {
    void getCash(int cash);
}
