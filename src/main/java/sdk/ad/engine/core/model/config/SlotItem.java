package sdk.ad.engine.core.model.config;

/**
 * A further provider slot that serves the same placement.
 */
public class SlotItem {

    /**
     * The same pair as the main slot fields of PlacementConfig.
     */
    public int providerId;
    public String placementId;

    public int getProviderId() {
        return providerId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
