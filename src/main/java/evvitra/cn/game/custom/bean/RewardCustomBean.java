/*
 * A serializable data tree for one set of reward entries. The top level holds a cnzz string and a
 * list of ListBean entries. Each entry has a click URL, a type and a SettingBean of display
 * settings: button, title, game, images, size, counts and two game lists. GameBean, GameListBean
 * and ListCategoryBean extend the shared EvvitraGameRewardListBean.ListBean.GameBean, so they can
 * go wherever that type is expected. Every class here only stores values through getters and
 * setters, with no checks. Objects default to null, booleans to false and numbers to zero until a
 * setter is called.
 */
package evvitra.cn.game.custom.bean;

import java.io.Serializable;
import java.util.List;

import evvitra.cn.game.reward.javabean.EvvitraGameRewardListBean;

/**
 * @功能描述: 进入到隔着红包，游戏专题
 * 需要的实体类
 */
public class RewardCustomBean implements Serializable {
    /**
     * Each entry is handed on whole: EvvitraCustomListActivity and EvvitraTopPullActivity read a
     * single ListBean from Intent extras. That is why this class and the beans it holds implement
     * Serializable.
     */
    private String cnzz;


    /**
     * Has no initializer, so getList returns null, not an empty list, until setList is called;
     * callers must check for both.
     */
    private List<ListBean> list;

    public String getCnzz() {
        return cnzz;
    }

    /**
     * Returns the stored list object itself, so adding to or removing from the result changes this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setCnzz(String cnzz) {
        this.cnzz = cnzz;
    }

    /**
     * Keeps the caller's list reference as is, null included; later edits the caller makes to that
     * list show through here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list, passed as a Serializable extra. clk_url may contain the "__vgid__"
     * placeholder, which EvvitraTopPullActivity replaces with setting.game's id before use.
     */
    public static class ListBean  implements Serializable {
        //点击url
        private String clk_url;

        /**
         * Stored as given; no value is checked or limited here.
         */
        private String type;

        /**
         * EvvitraTopPullActivity sets up none of its views or listeners when this is null.
         */
        private SettingBean setting;


        /**
         * Returns the raw URL with any placeholder still in it. EvvitraCustomListActivity passes
         * it unchanged to RewardListFragment.setClickUrl.
         */
        public String getClk_url() {
            return clk_url;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public String getType() {
            return type;
        }

        public void setClk_url(String clk_url) {
            this.clk_url = clk_url;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Display settings for one entry. EvvitraTopPullActivity reads button, game and title.
         * EvvitraCustomListActivity reads only more_game_list.
         */
        public static class SettingBean  implements Serializable {
            private ButtonBean button;
            private DescBean desc;
            private GameBean game;
            /**
             * A plain string separate from GameBean's own img_style; setting one does not change
             * the other.
             */
            private String img_style;
            private InButtonBean in_button;
            private MBgBean m_bg;
            private SizeBean size;
            private String group_id;
            /**
             * Primitive, so an entry that never had it set reads as false.
             */
            private boolean slide;
            private TitleBean title;
            private String img;
            private MoreButtonBean more_button;
            /**
             * Defaults to false when never set; the getter uses the is-prefix form,
             * isShow_once_everyday.
             */
            private boolean show_once_everyday;
            /**
             * total_count is an int while visible_count below is a float, so a value such as 2.5
             * keeps its fraction only in visible_count.
             */
            private int total_count;
            private float visible_count;
            /**
             * Typed as the shared reward GameBean so the list can be passed straight to
             * RewardListFragment.newInstance. When it is null or empty, EvvitraCustomListActivity
             * finishes at once.
             */
            private List<EvvitraGameRewardListBean.ListBean.GameBean> more_game_list;
            /**
             * Each element is itself a shared GameBean that also carries its own nested list of
             * ListCategoryBean items.
             */
            private List<GameListBean> game_list;

            public List<GameListBean> getGame_list() {
                return game_list;
            }

            public void setGame_list(List<GameListBean> game_list) {
                this.game_list = game_list;
            }

            public MoreButtonBean getMore_button() {
                return more_button;
            }

            public void setMore_button(MoreButtonBean more_button) {
                this.more_button = more_button;
            }

            public ButtonBean getButton() {
                return button;
            }

            public DescBean getDesc() {
                return desc;
            }

            public GameBean getGame() {
                return game;
            }

            public String getImg_style() {
                return img_style;
            }

            public InButtonBean getIn_button() {
                return in_button;
            }

            public MBgBean getM_bg() {
                return m_bg;
            }

            public SizeBean getSize() {
                return size;
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getImg() {
                return img;
            }

            /**
             * Returns the live list; EvvitraCustomListActivity hands this same object to
             * RewardListFragment.newInstance.
             */
            public List<EvvitraGameRewardListBean.ListBean.GameBean> getMore_game_list() {
                return more_game_list;
            }


            public boolean isShow_once_everyday() {
                return show_once_everyday;
            }

            public int getTotal_count() {
                return total_count;
            }

            /**
             * Returns the float unchanged; no rounding to whole counts happens here.
             */
            public float getVisible_count() {
                return visible_count;
            }

            public void setButton(ButtonBean button) {
                this.button = button;
            }

            public void setDesc(DescBean desc) {
                this.desc = desc;
            }

            public void setGame(GameBean game) {
                this.game = game;
            }

            public void setImg_style(String img_style) {
                this.img_style = img_style;
            }

            public void setIn_button(InButtonBean in_button) {
                this.in_button = in_button;
            }

            public void setM_bg(MBgBean m_bg) {
                this.m_bg = m_bg;
            }

            public void setSize(SizeBean size) {
                this.size = size;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Stores the reference without a copy, null or empty lists included, and the activity
             * then finishes at once.
             */
            public void setMore_game_list(List<EvvitraGameRewardListBean.ListBean.GameBean> more_game_list) {
                this.more_game_list = more_game_list;
            }


            public void setShow_once_everyday(boolean show_once_everyday) {
                this.show_once_everyday = show_once_everyday;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public void setVisible_count(float visible_count) {
                this.visible_count = visible_count;
            }

            public boolean isSlide() {
                return slide;
            }

            public void setSlide(boolean slide) {
                this.slide = slide;
            }

            /**
             * May return null; EvvitraTopPullActivity checks for that before reading color or
             * text.
             */
            public TitleBean getTitle() {
                return title;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            /**
             * color is stored as hex digits without '#'. EvvitraTopPullActivity prepends the '#'
             * before Color.parseColor and leaves the default color when this is empty.
             */
            public static class TitleBean implements Serializable {
                private String color;
                private String text;

                public String getColor() {
                    return color;
                }

                public String getText() {
                    return text;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }


            /**
             * Extends the shared GameBean, so it keeps id, icon and orientation from there and can
             * be passed to EvvitraGameUtil.recordRecentGame. Its title is copied into the parent's
             * name on click.
             */
            public static class GameBean extends EvvitraGameRewardListBean.ListBean.GameBean implements Serializable {
                /**
                 * EvvitraTopPullActivity puts desc into tv_detail and loads img into the big image
                 * view. The small image comes from the inherited icon instead.
                 */
                private String desc;
                private String img;
                private String img_style;
                /**
                 * title fills tv_name and is set as the inherited name before the game is recorded
                 * and launched.
                 */
                private String title;

                public String getDesc() {
                    return desc;
                }

                public String getImg() {
                    return img;
                }

                public String getImg_style() {
                    return img_style;
                }

                public String getTitle() {
                    return title;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setImg_style(String img_style) {
                    this.img_style = img_style;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * text is shown on tv_action. bg_color holds hex digits without '#', which the
             * activity prefixes. When bg_color is empty, the drawable from the layout stays in
             * place.
             */
            public static class ButtonBean implements Serializable {
                private String bg_color;
                private String text;

                public String getBg_color() {
                    return bg_color;
                }

                public String getText() {
                    return text;
                }

                public void setBg_color(String bg_color) {
                    this.bg_color = bg_color;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            /**
             * Both values are free strings; nothing here checks that color is a valid color or
             * that img is a loadable address.
             */
            public static class MBgBean implements Serializable {
                private String color;
                private String img;

                public String getColor() {
                    return color;
                }

                public String getImg() {
                    return img;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * show is primitive, so it reads false unless set.
             */
            public static class MoreButtonBean implements Serializable {
                private boolean show;
                private String text;

                public String getText() {
                    return text;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            /**
             * Takes everything from the shared GameBean and adds a list position and a nested
             * category list. list_pos reads 0 when unset.
             */
            public static class GameListBean extends EvvitraGameRewardListBean.ListBean.GameBean implements Serializable {
                private int list_pos;
                /**
                 * Null until setList is called; the getter returns this same reference, not a
                 * copy.
                 */
                private List<ListCategoryBean> list;

                public int getList_pos() {
                    return list_pos;
                }

                public List<ListCategoryBean> getList() {
                    return list;
                }

                public void setList_pos(int list_pos) {
                    this.list_pos = list_pos;
                }

                public void setList(List<ListCategoryBean> list) {
                    this.list = list;
                }

                /**
                 * game_id and pos are strings here, while the enclosing GameListBean keeps its
                 * position as the int list_pos.
                 */
                public static class ListCategoryBean extends EvvitraGameRewardListBean.ListBean.GameBean {
                    private String game_id;
                    private String pos;

                    public String getGame_id() {
                        return game_id;
                    }

                    public String getPos() {
                        return pos;
                    }

                    public void setGame_id(String game_id) {
                        this.game_id = game_id;
                    }

                    public void setPos(String pos) {
                        this.pos = pos;
                    }
                }
            }

            /**
             * Both ints read 0 when never set; no range check is made.
             */
            public static class SizeBean implements Serializable {
                private int h;
                private int w;

                public int getH() {
                    return h;
                }

                public int getW() {
                    return w;
                }

                public void setH(int h) {
                    this.h = h;
                }

                public void setW(int w) {
                    this.w = w;
                }
            }

            /**
             * Holds three raw strings. Any '#' handling for the color fields is left to the
             * caller.
             */
            public static class InButtonBean implements Serializable {
                private String bg_color;
                private String text;
                private String text_color;

                public String getBg_color() {
                    return bg_color;
                }

                public String getText() {
                    return text;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setBg_color(String bg_color) {
                    this.bg_color = bg_color;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }
            }

            /**
             * A one-field wrapper; getText returns null until setText is called.
             */
            public static class DescBean implements Serializable {
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
