// Stand-in for the TT/Pangle ad SDK (com.bytedance.sdk.openadsdk): init settings.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    String appId;
    String appName;
    boolean useTextureView;
    int titleBarTheme;
    boolean allowShowNotify;
    boolean allowShowPageWhenScreenLock;
    boolean debug;
    int[] directDownloadNetworkType;
    boolean supportMultiProcess;
    String[] needClearTaskReset;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            config.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            config.needClearTaskReset = activities;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
