/*
 * Models a withdrawal history response parsed from JSON. Both levels are Serializable, so a record
 * can travel in an intent or a bundle.
 */
package evvitra.cn.game.reward.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录：每条含时间、金币数、金额与状态 be_type（1 冻结，2、3 成功，4 失败）
 */
public class EvvitraGameCashRecord implements Serializable {
    /**
     * Response status code; as a primitive it reads 0 when the key is absent.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * create_at and money stay as the raw strings sent, while sum and be_type are ints that
         * default to 0 when missing.
         */
        private String create_at;
        private int sum;
        private String money;
        private int be_type;

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getBe_type() {
            return be_type;
        }

        public void setBe_type(int be_type) {
            this.be_type = be_type;
        }

    }
}
