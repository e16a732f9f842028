/*
 * Process-wide registry that routes ad callbacks to listeners stored by key. Each dispatch method
 * resolves the given key through PlacementCache to an AdInstance, then looks up the listener under
 * that instance's own key, so a callback is delivered only when both lookups succeed. The dispatch
 * methods are synchronized on the single instance, so callbacks are delivered one at a time.
 */
package ad.base;

import ad.cache.PlacementCache;

import ad.response.AdError2;
import ad.model.AdInstance;

import java.util.HashMap;
import java.util.Map;

public final class AdRegistry {

    public static final class Holder {
        public static final AdRegistry instance = new AdRegistry();
    }

    /**
     * Registering under an existing key replaces the earlier listener.
     */
    public Map<String, AdListener> listeners = new HashMap<>();

    /**
     * A null listener is ignored, so it can never clear an existing entry.
     */
    public void registerListener(String key, AdListener adListener) {
        if (adListener == null) {
            return;
        }
        listeners.put(key, adListener);
    }

    /**
     * Returns null when PlacementCache has no instance for the key, or when no listener is
     * registered under that instance's key.
     */
    public final AdListener findListener(String key) {
        AdInstance adInstance = PlacementCache.getInstance(key);
        if (adInstance == null) {
            return null;
        }
        return listeners.get(adInstance.getKey());
    }

    public synchronized void dispatchError(String key, AdError2 error) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onError(key, error);
        }
    }

    public synchronized void dispatchSuccess(String key, Object adObj) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onSuccess(key, adObj);
        }
    }

    public synchronized void dispatchClose(String key) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onClose(key);
        }
    }

    public synchronized void dispatchRenderError(String key, AdError2 error) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onRenderError(key, error);
        }
    }

    public synchronized void dispatchExposure(String key) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onExposure(key);
        }
    }

    public synchronized void dispatchLoadSuccess(String key) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onLoadSuccess(key);
        }
    }

    public synchronized void dispatchClick(String key) {
        AdListener listener = findListener(key);
        if (listener != null) {
            listener.onClick(key);
        }
    }

}
