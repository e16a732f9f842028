/*
 * Holds a waterfall response: the inherited status, plus an ordered list of DataBean entries. Each
 * entry names an SDK, its ids and keys, and several lists of tracking URLs. The list can be
 * replaced through setData. The entries have only getters, so their fields can be filled only by
 * something that writes fields directly, such as reflective deserialization.
 */
package evvitra.cn.inter.javabean;

import java.util.List;

/**
 * 聚合广告瀑布流：status 0 正常，1 没有配置发送列表，2 参数检查不通过
 */
public class MulAdData extends BaseData {
    private List<DataBean> data;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One waterfall step: which SDK to use, with its id, slot, app id and key.
     */
    public static class DataBean {
        private String sdkname;
        private String sdkid;
        private String slotid;
        private String appid;
        private String appkey;
        private List<String> req_tracking;
        private List<String> resp_tracking;
        private List<String> imp_tracking;
        private List<String> clk_tracking;
        private List<String> view_tracking;
        private List<String> click_tracking;

        public String getSdkname() {
            return sdkname;
        }

        public String getSdkid() {
            return sdkid;
        }

        public String getSlotid() {
            return slotid;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppkey() {
            return appkey;
        }

        /**
         * Each tracking getter returns its stored list itself, or null when that list was absent.
         */
        public List<String> getReq_tracking() {
            return req_tracking;
        }

        public List<String> getResp_tracking() {
            return resp_tracking;
        }

        public List<String> getImp_tracking() {
            return imp_tracking;
        }

        public List<String> getClk_tracking() {
            return clk_tracking;
        }

        public List<String> getView_tracking() {
            return view_tracking;
        }

        public List<String> getClick_tracking() {
            return click_tracking;
        }
    }
}
