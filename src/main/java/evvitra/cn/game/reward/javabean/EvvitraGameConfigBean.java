/*
 * Holds a config response: an integer code plus a DataBean with three coin limits and a list of
 * coin-to-money rate pairs. The code only stores and returns these values; it converts and
 * enforces nothing.
 */
package evvitra.cn.game.reward.javabean;

import java.io.Serializable;
import java.util.List;

public class EvvitraGameConfigBean implements Serializable {


    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three limits are plain ints that read as 0 until set. Nothing here checks that
     * min_coin_transfer or min_coin_audit stays at or below max_coin_day.
     */
    public static class DataBean implements Serializable {
        private int min_coin_transfer;
        private int max_coin_day;
        private int min_coin_audit;
        /**
         * Null until setCoin_money_rate is called. The list is kept in the order given, and
         * nothing sorts it or removes duplicate coin values.
         */
        private List<CoinMoneyRateBean> coin_money_rate;

        public List<CoinMoneyRateBean> getCoin_money_rate() {
            return coin_money_rate;
        }

        public int getMax_coin_day() {
            return max_coin_day;
        }

        public int getMin_coin_audit() {
            return min_coin_audit;
        }

        public int getMin_coin_transfer() {
            return min_coin_transfer;
        }

        public void setCoin_money_rate(List<CoinMoneyRateBean> coin_money_rate) {
            this.coin_money_rate = coin_money_rate;
        }

        public void setMax_coin_day(int max_coin_day) {
            this.max_coin_day = max_coin_day;
        }

        public void setMin_coin_audit(int min_coin_audit) {
            this.min_coin_audit = min_coin_audit;
        }

        public void setMin_coin_transfer(int min_coin_transfer) {
            this.min_coin_transfer = min_coin_transfer;
        }

        /**
         * Keeps coin and money as two separate ints rather than a ratio, so any rate is worked out
         * by callers. For example, integer division of money 1 by coin 100 gives 0, and a coin of
         * 0 would divide by zero.
         */
        public static class CoinMoneyRateBean implements Serializable {
            private int coin;
            private int money;

            public int getCoin() {
                return coin;
            }

            public int getMoney() {
                return money;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
