/*
 * Holds game center settings (user id, device ids, the hang up and reward one switches, and two
 * integer timings) that are set through the nested Builder. Each Builder setter stores one value
 * and returns the same Builder for chaining. builder() then copies all current values into a new
 * config that has no setters, so later changes to the Builder do not alter configs already made.
 * Unset values stay null, false or 0.
 */
package evvitra.cn.game.core;

/**
 * 游戏中心配置类
 */

public class EvvitraGameConfigBuilder {
    /**
     * 用户标记
     */
    private String userId;

    /**
     * 游戏中心控制开关
     */
    private boolean isHangUp = false;
    private boolean isRewardOne = false;
    /**
     * 挂机上报时间
     */
    private int invalidTime;

    /**
     * imei
     */
    private String imei;

    /**
     * oaid
     */
    private String oaid;
    /**
     * 可领取倒计时
     */
    private int rewardTime;

    /**
     * Private, so the only way to make a config is Builder.builder(); it reads every Builder field
     * once.
     */
    private EvvitraGameConfigBuilder(Builder builder) {
        userId = builder.userId;
        oaid = builder.oaid;
        imei = builder.imei;
        rewardTime = builder.rewardTime;
        invalidTime = builder.invalidTime;
        isHangUp = builder.hangUp;
        isRewardOne = builder.rewardOne;
    }

    public String getUserId() {
        return userId;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public int getInvalidTime() {
        return invalidTime;
    }

    public boolean isHangUp() {
        return isHangUp;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    public boolean isRewardOne() {
        return isRewardOne;
    }

    public static class Builder {
        private String userId;

        /**
         * Both switches start false, so a config built without calling their setters has them off.
         */
        private boolean hangUp = false;

        private boolean rewardOne = false;

        private int invalidTime;

        private String imei;

        private String oaid;

        private int rewardTime;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setIsHangUpOpen(boolean hangUp) {
            this.hangUp = hangUp;
            return this;
        }

        public Builder setIsRewardOne(boolean rewardOne) {
            this.rewardOne = rewardOne;
            return this;
        }
        public Builder setInvalidTime(int invalidTime) {
            this.invalidTime = invalidTime;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setRewardTime(int rewardTime) {
            this.rewardTime = rewardTime;
            return this;
        }

        /**
         * May be called more than once; each call returns a separate config holding the Builder's
         * values at that moment.
         */
        public EvvitraGameConfigBuilder builder() {
            return new EvvitraGameConfigBuilder(this);
        }


    }
}
