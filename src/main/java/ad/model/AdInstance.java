package ad.model;

/**
 * One provider's slot behind an SDK placement, with the ad object bound to it once rendered.
 */
public class AdInstance {

    /**
     * Public fields, also reachable directly; the getters below map them onto caches, listeners
     * and placements.
     */
    public int providerId;
    public String providerName;
    public String appId;
    public int placementKey;
    public String uniqueKey;
    public String slotKey;
    public String sourceKey;
    public int sourceType;
    public String desc;
    public Object adObject;

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getPlacementKey() {
        return placementKey;
    }

    public void setPlacementKey(int placementKey) {
        this.placementKey = placementKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Provider name and slot, e.g. "tt_901".
     */
    public String getPlacementName() {
        // Concatenation turns an unset provider name or slot key into the text "null".
        return providerName + "_" + slotKey;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The provider's slot id, which keys the instance in the caches.
     */
    public String getSlotId() {
        // Returns the same field that getPlacementName joins after the provider name.
        return slotKey;
    }

    /**
     * The SDK placement the slot serves.
     */
    public String getPlacementId() {
        // Same value as getKey; changing sourceKey moves both the placement id and the listener
        // key.
        return sourceKey;
    }

    /**
     * Listeners are registered under the SDK placement.
     */
    public String getKey() {
        return sourceKey;
    }

    /**
     * Returns the app id held by this instance.
     */
    public String getAdId() {
        return appId;
    }

    /**
     * Null until an adapter binds the rendered ad object.
     */
    public Object getAdObject() {
        return adObject;
    }

    public void setAdObject(Object adObject) {
        this.adObject = adObject;
    }
}
