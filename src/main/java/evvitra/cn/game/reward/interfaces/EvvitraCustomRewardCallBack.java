/*
 * Reports a custom reward outcome: success with an amount, or failure.
 */
package evvitra.cn.game.reward.interfaces;

public interface EvvitraCustomRewardCallBack {
    public void evvitraCustomRewardSuccess(int amount);

    public void evvitraCustomRewardFail();
}
