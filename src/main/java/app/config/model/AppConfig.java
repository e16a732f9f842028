package app.config.model;

import java.util.List;

import sdk.ad.engine.core.model.config.PlacementConfig;
import sdk.ad.engine.core.model.config.ProviderInfo;

/**
 * The ad SDK's configuration as the ad server sends it.
 */
public class AppConfig {

    /**
     * Gson fills these fields by name, so each field name must match its key in the server JSON.
     */
    public String appKey;
    public long uploadInterval;
    public long timeout;
    /**
     * Both lists are null when the server omits them, because Gson leaves absent fields unset.
     */
    public List<ProviderInfo> providers;
    public List<PlacementConfig> placements;

    /**
     * Where the event reporter uploads its events.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Seconds between uploads of whatever is queued; 0 uploads only when a batch is full.
     */
    public long getUploadInterval() {
        return uploadInterval;
    }

    /**
     * Connect and read timeout of ad requests in milliseconds.
     */
    public long getTimeout() {
        return timeout;
    }

    public List<ProviderInfo> getProviders() {
        return providers;
    }

    public List<PlacementConfig> getPlacements() {
        return placements;
    }
}
