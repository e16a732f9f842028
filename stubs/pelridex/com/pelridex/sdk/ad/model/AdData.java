// Stand-in for the WN ad SDK's ad data (com.pelridex.sdk.ad.model): one ad as the SDK loads it.
package com.pelridex.sdk.ad.model;

import java.util.ArrayList;
import java.util.List;

public class AdData {

    public String adId;
    /** 5 download app, 9 WeChat account, 10 Alipay, 11 QQ, 12 WeChat public page, else a landing page. */
    public int adType;
    public String requestId;
    public String slotId;
    public String source;
    public Content content = new Content();

    public static class Content {
        public AppInfo appInfo = new AppInfo();
        public List<Material> materials = new ArrayList<>();
        /** Opened on a click of a landing-page ad. */
        public String landingUrl;
    }

    public static class AppInfo {
        public String appName;
        public String packageName;
        /** Fetched on a click of a download ad. */
        public String downloadUrl;
    }

    public static class Material {
        public String title;
        public String description;
        public String iconUrl;
        public String coverImageUrl;
        public String videoUrl;
        public String accountName;
        public int commentCount;
        public double score;
        /** Seconds of video. */
        public double duration;
        /** Seconds allowed for the video to start. */
        public double loadTimeout;
        /** Milliseconds before the skip button shows; 0 shows none. */
        public int skipDelay;
    }
}
