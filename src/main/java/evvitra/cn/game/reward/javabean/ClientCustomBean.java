/*
 * Holds a named group of games, each carrying an id, name, icon, click count and an optional click
 * callback that clientCustomClick forwards to when one has been set. Unlike the other beans in
 * this package, GameBean holds behaviour as well as data, and that callback is the only state
 * outside the plain fields.
 */
package evvitra.cn.game.reward.javabean;

import java.io.Serializable;
import java.util.List;

import evvitra.cn.game.reward.interfaces.ClientCustomeClickCallBack;

public class ClientCustomBean implements Serializable {

    private String name;
    private List<GameBean> list;

    public List<GameBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<GameBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }


    public static class GameBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private int clk_num;
        // 自定义点击
        private transient ClientCustomeClickCallBack clientCustomeClickCallBack;

        /**
         * Does nothing while the callback is null. The field is transient, so it is null on a
         * fresh object and also after Java deserialization, until setClientCustomeClickCallBack is
         * called again.
         */
        public void clientCustomClick() {
            if (clientCustomeClickCallBack != null) {
                clientCustomeClickCallBack.clientCustomeClick();
            }
        }

        public int getClk_num() {
            return clk_num;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Passing null turns clientCustomClick back into a no-op. Only the last callback set is
         * kept.
         */
        public void setClientCustomeClickCallBack(ClientCustomeClickCallBack clientCustomeClickCallBack) {
            this.clientCustomeClickCallBack = clientCustomeClickCallBack;
        }

        public void setClk_num(int clk_num) {
            this.clk_num = clk_num;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
