package sdk.ad.engine.core.model.config;

import java.util.List;

/**
 * A configured placement: its main provider slot, the format key, the channel (source type) and
 * further slots.
 */
public class PlacementConfig {

    public int providerId;
    public int key;
    public String placementId;
    public int sourceType;
    public String desc;
    /**
     * Lists further slots for the same placement and stays null until set. providerId and
     * placementId name the main slot.
     */
    public List<SlotItem> subItems;

    public int getProviderId() {
        return providerId;
    }

    public int getKey() {
        return key;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getDesc() {
        return desc;
    }

    public List<SlotItem> getSubItems() {
        return subItems;
    }
}
