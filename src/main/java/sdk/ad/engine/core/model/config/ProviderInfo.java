package sdk.ad.engine.core.model.config;

/**
 * An ad provider of the configuration: id, name and the app id (key) at the provider.
 */
public class ProviderInfo {

    public int id;
    public String name;
    /**
     * key is the app id at the provider, a string unlike the numeric id.
     */
    public String key;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
