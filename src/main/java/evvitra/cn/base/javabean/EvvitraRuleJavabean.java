/*
 * Models rule data as a Serializable tree: a status integer plus a DataBean whose three lists
 * (ads, game, hippo) hold nested entry beans. Every level only stores what its setters receive and
 * returns it unchanged from the getters. Setters keep the caller's list reference rather than
 * copying it, and no value is validated. Until set, status reads 0 and every object or list field
 * reads null, so readers must null-check before iterating.
 */
package evvitra.cn.base.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 规则
 */
public class EvvitraRuleJavabean  implements Serializable {

    private int status;
    /**
     * Null until setData is called, so a caller reading getData().getAds() must check both levels.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three rule lists; any of them may be null or empty independently of the others.
     */
    public static class DataBean  implements Serializable {

        private List<AdsBean> ads;
        private List<GameBean> game;
        private List<HippoBean> hippo;

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public List<GameBean> getGame() {
            return game;
        }

        public void setGame(List<GameBean> game) {
            this.game = game;
        }

        public List<HippoBean> getHippo() {
            return hippo;
        }

        public void setHippo(List<HippoBean> hippo) {
            this.hippo = hippo;
        }

        /**
         * Pairs a string c with a list of ListBean entries, so one ads entry can carry several
         * adt/appid/tagid triples.
         */
        public static class AdsBean implements Serializable {

            private String c;
            private List<ListBean> list;

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One leaf record of three strings, each null until its setter runs.
             */
            public static class ListBean implements Serializable {

                private String adt;
                private String appid;
                private String tagid;

                public String getAdt() {
                    return adt;
                }

                public void setAdt(String adt) {
                    this.adt = adt;
                }

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getTagid() {
                    return tagid;
                }

                public void setTagid(String tagid) {
                    this.tagid = tagid;
                }
            }
        }

        /**
         * GameBean and HippoBean have identical c/v string fields but are separate types, so the
         * lists that hold them are not interchangeable.
         */
        public static class GameBean  implements Serializable {

            private String c;
            private String v;

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }
        }

        public static class HippoBean implements Serializable {

            private String c;
            private String v;

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }
        }
    }
}
