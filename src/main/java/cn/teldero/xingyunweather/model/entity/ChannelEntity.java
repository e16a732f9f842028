/*
 * Holds an update status string and a nested LatestEntity for the newest version: its version
 * code, download URL, description and version name, plus force-update and channel strings that
 * have no getters.
 */
package cn.teldero.xingyunweather.model.entity;

public class ChannelEntity {
    /**
     * 更新状态
     */
    public String status;
    /**
     * LatestEntity is a non-static inner class, so each instance is tied to an enclosing
     * ChannelEntity.
     */
    public LatestEntity latest;

    public String getStatus() {
        return status;
    }

    public LatestEntity getLatest() {
        return latest;
    }

    /**
     * 最新版本
     */
    public class LatestEntity {
        /**
         * 最新版本描述
         */
        public String update_info;
        // 最新版本下载地址
        public String update_url;
        // 最新版本号
        public String version;
        // 版本号
        public int version_code;
        // 是否强制更新
        public String force_update;
        // 更新渠道
        public String channel;

        public int getVersionCode() {
            return version_code;
        }

        public String getUpdateUrl() {
            return update_url;
        }

        public String getUpdateInfo() {
            return update_info;
        }

        public String getVersion() {
            return version;
        }
    }
}
