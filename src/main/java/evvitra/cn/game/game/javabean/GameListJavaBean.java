/*
 * Models the game list response parsed from JSON, so the field names mirror the keys. list.top and
 * list.others share the OthersBean shape. OthersBean is also the element type that
 * EvvitraGameInfosCallback delivers and that EvvitraFragment hands to its adapter.
 */
package evvitra.cn.game.game.javabean;

import java.util.List;

/**
 * 游戏列表：cnzz 统计串，list.top 置顶游戏，list.others 其余游戏（EvvitraGameUtil.parseGameList 解析）
 */
public class GameListJavaBean {
    private String cnzz;
    /**
     * Null if the response has no list object, so a caller must check it before reading top or
     * others.
     */
    private ListBean list;

    public String getCnzz() {
        return cnzz;
    }

    public void setCnzz(String cnzz) {
        this.cnzz = cnzz;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Pinned games, with the same element type as others; each list is null when its key is
         * absent.
         */
        private List<OthersBean> top;
        private List<OthersBean> others;

        public List<OthersBean> getTop() {
            return top;
        }

        public void setTop(List<OthersBean> top) {
            this.top = top;
        }

        public List<OthersBean> getOthers() {
            return others;
        }

        public void setOthers(List<OthersBean> others) {
            this.others = others;
        }

        public static class OthersBean {
            private String id;
            private String name;
            private String icon;
            private String clk_url;
            /**
             * A primitive, so a missing clk_num reads as 0 rather than null.
             */
            private int clk_num;
            /**
             * c_start and c_end are kept as the raw strings from the JSON, and nothing here parses
             * them.
             */
            private String c_start;
            private String c_end;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getClk_url() {
                return clk_url;
            }

            public void setClk_url(String clk_url) {
                this.clk_url = clk_url;
            }

            public int getClk_num() {
                return clk_num;
            }

            public void setClk_num(int clk_num) {
                this.clk_num = clk_num;
            }

            public String getC_start() {
                return c_start;
            }

            public void setC_start(String c_start) {
                this.c_start = c_start;
            }

            public String getC_end() {
                return c_end;
            }

            public void setC_end(String c_end) {
                this.c_end = c_end;
            }

        }
    }
}
