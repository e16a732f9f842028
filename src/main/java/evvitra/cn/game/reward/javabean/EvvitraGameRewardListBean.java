/*
 * Models a game list response: a cnzz string and one ListBean holding three sections, "new",
 * others and top. The "new" section is itself split into three lists of named groups
 * (all_category, listpage, newpage). Every section and group ends in the same GameBean item type,
 * so one item class describes each game wherever it appears. Gson's @SerializedName ties the "new"
 * key to the newX field; the other fields map by their exact names.
 */
package evvitra.cn.game.reward.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EvvitraGameRewardListBean implements Serializable {

    private String cnzz;
    /**
     * Despite its name this holds one object, not a list. Its three sections are reached through
     * getNewX, getOthers and getTop.
     */
    private ListBean list;

    public String getCnzz() {
        return cnzz;
    }

    public ListBean getList() {
        return list;
    }

    public void setCnzz(String cnzz) {
        this.cnzz = cnzz;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        // JSON key "new" is a Java keyword, so the field is renamed
        @SerializedName("new")
        private NewBean newX;
        /**
         * others and top are flat lists of GameBean, while the "new" section nests its games
         * inside named groups. Both stay null until set.
         */
        private List<GameBean> others;
        private List<GameBean> top;

        /**
         * The getter keeps the Java field name, so code reads the "new" section through getNewX.
         * The field can be renamed without changing parsing as long as the annotation stays.
         */
        public NewBean getNewX() {
            return newX;
        }

        public List<GameBean> getOthers() {
            return others;
        }

        public List<GameBean> getTop() {
            return top;
        }

        public void setNewX(NewBean newX) {
            this.newX = newX;
        }

        public void setOthers(List<GameBean> others) {
            this.others = others;
        }

        public void setTop(List<GameBean> top) {
            this.top = top;
        }


        /**
         * A different type from ClientCustomBean.GameBean even though the simple name is the same.
         * This one has no callback and adds clk_url, long_icon, s_icon, c_start, c_end and
         * orientation, so an import must name the intended class.
         */
        public static class GameBean implements Serializable {
            private String id;
            private String name;
            private String icon;
            private String long_icon;
            private String s_icon;
            private String clk_url;
            /**
             * c_end and c_start are stored as raw strings. Nothing here parses them or checks that
             * one comes before the other.
             */
            private String c_end;
            private String c_start;
            /**
             * The only numeric field. It reads as 0 when absent, the same as an explicit 0.
             */
            private int clk_num;
            /**
             * A free string that nothing here checks against a fixed set of values.
             */
            private String orientation;

            public String getC_end() {
                return c_end;
            }

            public String getC_start() {
                return c_start;
            }

            public int getClk_num() {
                return clk_num;
            }

            public String getClk_url() {
                return clk_url;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLong_icon() {
                return long_icon;
            }

            public String getName() {
                return name;
            }

            public String getOrientation() {
                return orientation;
            }

            public String getS_icon() {
                return s_icon;
            }

            public void setC_end(String c_end) {
                this.c_end = c_end;
            }

            public void setC_start(String c_start) {
                this.c_start = c_start;
            }

            public void setClk_num(int clk_num) {
                this.clk_num = clk_num;
            }

            public void setClk_url(String clk_url) {
                this.clk_url = clk_url;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLong_icon(String long_icon) {
                this.long_icon = long_icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public void setS_icon(String s_icon) {
                this.s_icon = s_icon;
            }
        }

        /**
         * The three list element classes below have identical fields (name plus a GameBean list)
         * but are distinct types. A group can't be moved from one list to another without copying
         * it into the other class.
         */
        public static class NewBean implements Serializable {
            private List<AllCategoryBean> all_category;
            private List<ListpageBean> listpage;
            private List<NewpageBean> newpage;

            public List<AllCategoryBean> getAll_category() {
                return all_category;
            }

            public List<ListpageBean> getListpage() {
                return listpage;
            }

            public List<NewpageBean> getNewpage() {
                return newpage;
            }

            public void setAll_category(List<AllCategoryBean> all_category) {
                this.all_category = all_category;
            }

            public void setListpage(List<ListpageBean> listpage) {
                this.listpage = listpage;
            }

            public void setNewpage(List<NewpageBean> newpage) {
                this.newpage = newpage;
            }

            /**
             * Group element of newpage: a display name and its games. Either may be null.
             */
            public static class NewpageBean implements Serializable {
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

            }

            /**
             * Group element of listpage, shaped the same as NewpageBean.
             */
            public static class ListpageBean implements Serializable {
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


            }

            /**
             * Group element of all_category, shaped the same as the other two group classes.
             */
            public static class AllCategoryBean implements Serializable {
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

            }
        }

    }
}
