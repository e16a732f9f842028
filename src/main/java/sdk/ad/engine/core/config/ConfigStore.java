/*
 * Holds the shared key-value settings in one concurrent map. Setting null removes a key, since the
 * map cannot hold null. Reading with a type returns null when the key is absent or the value is of
 * another type, instead of throwing.
 */
package sdk.ad.engine.core.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings the SDK was started with (e.g. "AppId").
 */
public class ConfigStore {

    public static final ConfigStore instance = new ConfigStore();

    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static ConfigStore get() {
        return instance;
    }

    public void setValue(String key, Object value) {
        if (value == null) {
            // ConcurrentHashMap rejects null values, so null is taken to mean removal.
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public <T> T getValue(String key, Class<T> type) {
        Object value = values.get(key);
        // For example, an Integer stored under "AppId" read as String.class returns null.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
