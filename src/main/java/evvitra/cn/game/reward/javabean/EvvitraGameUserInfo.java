/*
 * Holds a user info response: code, msg and a DataBean with identity, integer balances, a frozen
 * flag, expiry, game amount, day_amount, coin, ali_id and one TaskBean. Each TaskBean carries
 * TaskDetailBean entries of start, mark, amount and end. Every nested type implements
 * Serializable, so the whole tree can be written with Java serialization as long as the List
 * instances it holds are serializable too. The classes only store values; nothing here derives or
 * validates them.
 */
package evvitra.cn.game.reward.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Same top level as EvvitraGameUseLogin (code, msg, data), but its DataBean and task detail carry
 * more fields.
 */
public class EvvitraGameUserInfo implements Serializable{

    /**
     * A missing code reads as 0, the same as an explicit 0.
     */
    private int code;
    private String msg;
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
     * A superset of EvvitraGameUseLogin.DataBean, adding frozen_status, day_amount, coin and
     * ali_id.
     */
    public static class DataBean implements Serializable{
        private String uid;
        private String user_name;
        private String avatar;
        /**
         * amount, balance, withdraw_amount, frozen_amount and game_amount are ints. Nothing here
         * keeps any sum or ordering between them.
         */
        private int amount;
        private int balance;
        private int withdraw_amount;
        private int frozen_amount;
        /**
         * A missing key leaves this false, so absent reads as not frozen. No code ties it to
         * frozen_amount, which can be non-zero while this is false.
         */
        private boolean frozen_status;
        private String expire_at;
        private int game_amount;
        private TaskBean task;
        /**
         * day_amount and coin are strings, unlike the int amounts above. Numeric use needs a parse
         * in the caller that handles null and non-numeric text.
         */
        private String day_amount;
        private String coin;
        /**
         * A String here, while GameLoginJavebean declares ali_id as Object.
         */
        private String ali_id;

        public String getAli_id() {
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

        public String getCoin() {
            return coin;
        }

        public String getDay_amount() {
            return day_amount;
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

        /**
         * Named with "is" because the field is a boolean, following JavaBean getter naming.
         */
        public boolean isFrozen_status() {
            return frozen_status;
        }

        public void setAli_id(String ali_id) {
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

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setDay_amount(String day_amount) {
            this.day_amount = day_amount;
        }

        public void setExpire_at(String expire_at) {
            this.expire_at = expire_at;
        }

        public void setFrozen_amount(int frozen_amount) {
            this.frozen_amount = frozen_amount;
        }

        public void setFrozen_status(boolean frozen_status) {
            this.frozen_status = frozen_status;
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
         * Its fields match EvvitraGameUseLogin's TaskBean except for the detail element type,
         * which here adds amount and end.
         */
        public static class TaskBean implements Serializable{
            private int id;
            private String title;
            private String create_at;
            private String content;
            private String icon;
            /**
             * reward and coin_sum are separate ints. Nothing here computes one from the details or
             * from the other.
             */
            private int reward;
            private String task_start;
            private String task_end;
            private int coin_sum;
            private int be_type;
            private int player_sum;
            /**
             * Null until set. Each element holds start, mark, amount and end.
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

            /**
             * Returns the held list itself, not a copy, so edits by a caller change this bean.
             */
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
             * Adds amount and end to the start and mark that EvvitraGameUseLogin's version holds.
             * All four default to 0 when absent, so a 0 end can't be told from a missing one.
             * Nothing here checks that start is below end.
             */
            public static class TaskDetailBean implements Serializable{
                private int start;
                private int mark;
                private int amount;
                private int end;

                public int getAmount() {
                    return amount;
                }

                public int getEnd() {
                    return end;
                }

                public int getMark() {
                    return mark;
                }

                public int getStart() {
                    return start;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setEnd(int end) {
                    this.end = end;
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
