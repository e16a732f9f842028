/*
 * Carries the ad parameters an H5 game sends through JavaScript. It is parsed by Gson, so each
 * field name must match its JSON key exactly. The top level chooses the ad slot and the channel.
 * TrackingDataBean holds, for each ad event, the list of URLs to report. EvvitraRewardVideoManager
 * stores one of these and passes it to EvvitraGameUtil.reportTracking.
 */
package evvitra.cn.game.game.javabean;

import java.util.List;

/**
 * H5 游戏通过 JS 传来的广告参数（Gson 解析）：广告位 tagid、appid、渠道 vsdk（13 穿山甲、17 广点通、
 * 18 快手、19 聚合）、激励视频备用位 htagid 和各事件的上报地址
 */
public class GameAdJavaBean {
    private String tagid;
    private String appid;
    private String vsdk;
    private String htagid;
    /**
     * Null when the JSON has no tracking_data object.
     */
    private TrackingDataBean tracking_data;

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVsdk() {
        return vsdk;
    }

    public void setVsdk(String vsdk) {
        this.vsdk = vsdk;
    }

    public String getHtagid() {
        return htagid;
    }

    public void setHtagid(String htagid) {
        this.htagid = htagid;
    }

    public TrackingDataBean getTracking_data() {
        return tracking_data;
    }

    public void setTracking_data(TrackingDataBean tracking_data) {
        this.tracking_data = tracking_data;
    }

    /**
     * Holds one list of report URLs for each event key, from sdk_req through video_play_done. A
     * key missing from the JSON leaves its list null under Gson, so a reader must check for null
     * before iterating.
     */
    public static class TrackingDataBean {
        private List<String> sdk_req;
        private List<String> sdk_bid_resp;
        private List<String> sdk_resp;
        private List<String> render_ad;
        private List<String> imp;
        private List<String> clk;
        private List<String> video_cache_done;
        /**
         * As with the other lists, element order is the JSON order, and duplicates are kept as
         * sent.
         */
        private List<String> video_play_done;

        public List<String> getSdk_req() {
            return sdk_req;
        }

        public void setSdk_req(List<String> sdk_req) {
            this.sdk_req = sdk_req;
        }

        public List<String> getSdk_bid_resp() {
            return sdk_bid_resp;
        }

        public void setSdk_bid_resp(List<String> sdk_bid_resp) {
            this.sdk_bid_resp = sdk_bid_resp;
        }

        public List<String> getSdk_resp() {
            return sdk_resp;
        }

        public void setSdk_resp(List<String> sdk_resp) {
            this.sdk_resp = sdk_resp;
        }

        public List<String> getRender_ad() {
            return render_ad;
        }

        public void setRender_ad(List<String> render_ad) {
            this.render_ad = render_ad;
        }

        public List<String> getImp() {
            return imp;
        }

        public void setImp(List<String> imp) {
            this.imp = imp;
        }

        public List<String> getClk() {
            return clk;
        }

        public void setClk(List<String> clk) {
            this.clk = clk;
        }

        public List<String> getVideo_cache_done() {
            return video_cache_done;
        }

        public void setVideo_cache_done(List<String> video_cache_done) {
            this.video_cache_done = video_cache_done;
        }

        public List<String> getVideo_play_done() {
            return video_play_done;
        }

        public void setVideo_play_done(List<String> video_play_done) {
            this.video_play_done = video_play_done;
        }

    }
}
