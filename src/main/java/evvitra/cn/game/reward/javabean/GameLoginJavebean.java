/*
 * Holds the login response: code, message and a DataBean with the user's identity, balances,
 * gender, access token, open id, password and an ali_id of unfixed type. The outer and inner class
 * both implement Serializable, and none of their fields is transient.
 */
package evvitra.cn.game.reward.javabean;

import java.io.Serializable;

/**
 * Field names mirror the response keys. The text is read from "message", unlike EvvitraGameUseLogin,
 * which reads "msg". An absent code reads as 0 and can't be told from a code sent as 0.
 */
public class GameLoginJavebean implements Serializable {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the DataBeans in EvvitraGameUseLogin and EvvitraGameUserInfo, this one carries
     * access_token, open_id, password and gender, and has no task.
     */
    public static class DataBean implements Serializable {
        private String uid;
        private String user_name;
        private String avatar;
        private int amount;
        private int balance;
        /**
         * An int with no mapping defined here. It reads as 0 when absent.
         */
        private int gender;
        private int withdraw_amount;
        private int frozen_amount;
        private String expire_at;
        /**
         * Not transient, so it is written along with the rest of the bean whenever the bean goes
         * through Java serialization. The same holds for password.
         */
        private String access_token;
        private int game_amount;
        /**
         * Declared as Object, so whatever value the parser builds for this key is kept as it is.
         * Callers must check its type before casting, unlike EvvitraGameUserInfo, where ali_id is
         * a String.
         */
        private Object ali_id;
        private String open_id;
        private String password;

        public String getAccess_token() {
            return access_token;
        }

        /**
         * Returns the raw Object. A cast to the wrong type throws ClassCastException in the
         * caller.
         */
        public Object getAli_id() {
            return ali_id;
        }

        public int getAmount() {
            return amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBalance() {
            return balance;
        }

        public String getExpire_at() {
            return expire_at;
        }

        public int getFrozen_amount() {
            return frozen_amount;
        }

        public int getGame_amount() {
            return game_amount;
        }

        public int getGender() {
            return gender;
        }

        public String getOpen_id() {
            return open_id;
        }

        public String getPassword() {
            return password;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getWithdraw_amount() {
            return withdraw_amount;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAli_id(Object ali_id) {
            this.ali_id = ali_id;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setExpire_at(String expire_at) {
            this.expire_at = expire_at;
        }

        public void setFrozen_amount(int frozen_amount) {
            this.frozen_amount = frozen_amount;
        }

        public void setGame_amount(int game_amount) {
            this.game_amount = game_amount;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setWithdraw_amount(int withdraw_amount) {
            this.withdraw_amount = withdraw_amount;
        }
    }
}
