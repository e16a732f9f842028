/*
 * Factories for MonitorEvent values tagged ready, click or failed. Only the failure event carries
 * a code and message; the others pass empty strings.
 */
package evvitra.cn.base.utils;

import evvitra.cn.inter.javabean.MonitorEvent;

/**
 * 带事件类型的监测数据
 */
public class EvvitraCustomParseAdData {
    public static MonitorEvent getAdReady() {
        return new MonitorEvent("ready", "", "");
    }

    public static MonitorEvent getAdClick() {
        return new MonitorEvent("click", "", "");
    }

    public static MonitorEvent adInterFailed(String code, String msg) {
        return new MonitorEvent("failed", code, msg);
    }
}
