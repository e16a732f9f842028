/*
 * Holds a login-style response: code, msg and a DataBean with the user's identity, integer
 * balances, an expiry string, game_amount and one TaskBean. The TaskBean in turn lists
 * TaskDetailBean entries of start and mark. Every class only stores and returns values; nothing
 * computes or checks them.
 */
package evvitra.cn.game.reward.javabean;

import java.util.List;

/**
 * Neither this class nor its nested beans implement Serializable, unlike EvvitraGameUserInfo. They
 * can't be written with ObjectOutputStream or passed as a Serializable extra. Adding the interface
 * to the outer class alone still throws, because data, task and task_detail are reached through
 * it.
 */
public class EvvitraGameUseLogin {

    /**
     * An int, so a missing code reads as 0 and can't be told apart from a code of 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so a chain like getData().getTask() needs a null check at each
     * step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Has the same fields as EvvitraGameUserInfo.DataBean except frozen_status, day_amount, coin
     * and ali_id. Those keys are ignored when a response is parsed into this class.
     */
    public static class DataBean {
        private String uid;
        private String user_name;
        private String avatar;
        /**
         * amount, balance, withdraw_amount and frozen_amount are ints, so fractional values can't
         * be held. Nothing here keeps balance consistent with the other three.
         */
        private int amount;
        private int balance;
        private int withdraw_amount;
        private int frozen_amount;
        /**
         * Stored as text. Any comparison with the current time is left to callers.
         */
        private String expire_at;
        private int game_amount;
        /**
         * A single task, not a list. It stays null when the response carries none.
         */
        private TaskBean task;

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

        public TaskBean getTask() {
            return task;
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

        public void setTask(TaskBean task) {
            this.task = task;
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

        /**
         * The same fields as EvvitraGameUserInfo's TaskBean. The two differ only in their detail
         * element type and in Serializable.
         */
        public static class TaskBean {
            private int id;
            private String title;
            private String create_at;
            private String content;
            private String icon;
            private int reward;
            /**
             * task_start and task_end are strings, while TaskDetailBean.start is an int. No code
             * here links the two.
             */
            private String task_start;
            private String task_end;
            private int coin_sum;
            /**
             * An int with no constants defined here. Its values are only meaningful to whatever
             * reads it.
             */
            private int be_type;
            private int player_sum;
            /**
             * Kept in the order given and null until set. The getter returns this same list, so
             * changes made by a caller show up in the bean.
             */
            private List<TaskDetailBean> task_detail;

            public int getBe_type() {
                return be_type;
            }

            public int getCoin_sum() {
                return coin_sum;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public int getPlayer_sum() {
                return player_sum;
            }

            public int getReward() {
                return reward;
            }

            public List<TaskDetailBean> getTask_detail() {
                return task_detail;
            }

            public String getTask_end() {
                return task_end;
            }

            public String getTask_start() {
                return task_start;
            }

            public String getTitle() {
                return title;
            }

            public void setBe_type(int be_type) {
                this.be_type = be_type;
            }

            public void setCoin_sum(int coin_sum) {
                this.coin_sum = coin_sum;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPlayer_sum(int player_sum) {
                this.player_sum = player_sum;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setTask_detail(List<TaskDetailBean> task_detail) {
                this.task_detail = task_detail;
            }

            public void setTask_end(String task_end) {
                this.task_end = task_end;
            }

            public void setTask_start(String task_start) {
                this.task_start = task_start;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds only start and mark. Keys not declared here, such as the amount and end that
             * EvvitraGameUserInfo's TaskDetailBean maps, are ignored when parsing into this class.
             */
            public static class TaskDetailBean {
                private int start;
                private int mark;

                public int getMark() {
                    return mark;
                }

                public int getStart() {
                    return start;
                }

                public void setMark(int mark) {
                    this.mark = mark;
                }

                public void setStart(int start) {
                    this.start = start;
                }
            }
        }
    }
}
