/*
 * Carries everything an adapter needs to request one ad, as public fields filled by the nested
 * Builder or by the slot's own setters. The Builder covers ids, size, container, flags, template,
 * refresh and extra; image sizes are set afterwards on the slot itself. getTimeout reads the extra
 * as a timeout and returns it in milliseconds.
 */
package app.model;

import android.view.ViewGroup;

/**
 * One ad request of an adapter: the provider's slot, the SDK's own id for it, size and options.
 */
public class AdSlot2 {

    public String adId;
    public String placementId;
    public float width;
    public float height;
    public int imageWidth;
    public int imageHeight;
    public ViewGroup container;
    public boolean deepLinkEnabled;
    public Object extra;
    public int templateType;
    public long refreshInterval;

    /**
     * The provider's app id (or the SDK's own source id for its own inventory).
     */
    public String getAdId() {
        return adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }

    public int getTemplateType() {
        return templateType;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * The extra carries the load timeout in seconds; 0 when none was given.
     */
    public int getTimeout() {
        // Seconds become milliseconds: an extra of 5 gives 5000, while any extra that is not an
        // Integer, such as a Long 5L or null, gives 0.
        return extra instanceof Integer ? (Integer) extra * 1000 : 0;
    }

    public static class Builder {
        /**
         * Every setter writes into this one slot and build returns it without copying, so calls on
         * the Builder after build still change the slot already handed out.
         */
        public final AdSlot2 slot = new AdSlot2();

        public Builder setAdId(String adId) {
            slot.adId = adId;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            slot.placementId = placementId;
            return this;
        }

        public Builder setSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        /**
         * setOption sets only the container view, and setFlag sets only the deep-link flag.
         */
        public Builder setOption(ViewGroup container) {
            slot.container = container;
            return this;
        }

        public Builder setFlag(boolean deepLinkEnabled) {
            slot.deepLinkEnabled = deepLinkEnabled;
            return this;
        }

        public Builder setExtra(Object extra) {
            slot.extra = extra;
            return this;
        }

        public Builder setTemplateType(int templateType) {
            slot.templateType = templateType;
            return this;
        }

        public Builder setRefreshInterval(long refreshInterval) {
            slot.refreshInterval = refreshInterval;
            return this;
        }

        public AdSlot2 build() {
            return slot;
        }
    }
}
