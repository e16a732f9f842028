/*
 * Turns the app's provider and placement configuration into ad instances, keyed by each instance's
 * getSlotId(), and keeps them in static maps shared by every caller. Providers are first indexed
 * by id, then each placement expands into one main instance plus one per sub item.
 * getActiveInstances is the entry point for lookups: it returns the config-built map, rebuilding
 * it while it is null or empty, and otherwise falls back to the instances registered through
 * saveDefaultInstance. getInstance and getInstancesByPlacement both search that active map.
 */
package ad.cache;

import base.common.lib.core.report.AdReporter;

import android.text.TextUtils;

import sdk.ad.engine.core.config.ConfigStore;
import app.core.SdkCore;
import app.config.model.AppConfig;
import sdk.ad.engine.core.model.config.PlacementConfig;
import sdk.ad.engine.core.model.config.ProviderInfo;
import sdk.ad.engine.core.model.config.SlotItem;
import ad.model.AdInstance;
import app.util.AdLogger;

import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlacementCache {
    /**
     * Filled only by saveDefaultInstance and used only while the config-built map is empty.
     */
    public static Map<String, AdInstance> defaultInstances = new HashMap<>();
    /**
     * Rebuilt by getCachedInstances whenever it is null or empty, so a config with no providers or
     * placements is re-read on every lookup.
     */
    public static Map<String, AdInstance> cachedInstances;
    /**
     * Overwritten on each getActiveInstances call.
     */
    public static Map<String, AdInstance> activeInstances;

    /**
     * Builds the instances of all configured placements, keyed by slot id.
     */
    public static Map<String, AdInstance> loadPlacements() {
        Map<String, AdInstance> ret = new HashMap<>();
        Map<Integer, ProviderInfo> providerMap = new HashMap<>();

        AppConfig configProvider = SdkCore.getConfig();

        // providers
        List<ProviderInfo> providerInfos = configProvider.getProviders();
        // With no providers, placements are not read at all and the caller falls back to the
        // default instances.
        if (providerInfos == null || providerInfos.size() == 0) return ret;
        // With duplicate provider ids, the later entry replaces the earlier one.
        for (ProviderInfo pi : providerInfos) {
            providerMap.put(pi.getId(), pi);
        }

        // placements
        List<PlacementConfig> placements = configProvider.getPlacements();
        if (placements == null || placements.size() == 0) return ret;
        for (PlacementConfig pc : placements) {
            // If two placements produce the same slot id, the later placement's instance wins.
            ret.putAll(buildInstances(providerMap, pc));
        }

        // Reached only when both lists are non-empty; the early returns leave this field alone.
        cachedInstances = ret;
        return ret;
    }

    //外部广告位id 搜索得到的实例
    public static Map<String, AdInstance> getInstancesByPlacement(String placementId) {
        Map<String, AdInstance> ret = new HashMap<>();
        // An empty or null id yields an empty map, not null.
        if (TextUtils.isEmpty(placementId)) return ret;
        Map<String, AdInstance> _activeInstance = getActiveInstances();

        Set<String> keySet = _activeInstance.keySet();
        for (String key : keySet) {
            final AdInstance ad = _activeInstance.get(key);
            // Matching is on the instance's placement id, but the result stays keyed by slot id,
            // e.g. two sub items of one placement both come back.
            if(placementId.equals(ad.getPlacementId())) {
                ret.put(key, _activeInstance.get(key));
            }
        }
        return ret;
    }

    /**
     * Sub items reuse the parent's placement key, source key, source type and description, but
     * take their own provider and slot key.
     */
    public static Map<String, AdInstance> buildInstances(Map<Integer, ProviderInfo> providers, PlacementConfig placement) {
        Map<String, AdInstance> ret = new HashMap<>();
        // Null inputs give an empty map.
        if (providers == null || placement == null) return ret;

        //main
        {
            AdInstance ins = new AdInstance();
            ins.setProviderId(placement.getProviderId());
            ProviderInfo info = providers.get(placement.getProviderId());
            // An unknown provider id still yields an instance, with empty name and app id.
            ins.setProviderName(info != null ? info.getName() : "");
            ins.setAppId(info != null ? info.getKey() : "");
            ins.setPlacementKey(placement.getKey());
            ins.setUniqueKey(ins.getPlacementName());
            ins.setSlotKey(placement.getPlacementId());
            ins.setSourceKey(placement.getPlacementId());
            ins.setSourceType(placement.getSourceType());
            ins.setDesc(placement.getDesc());
            ret.put(ins.getSlotId(), ins);
        }

        //sub
        List<SlotItem> subList = placement.getSubItems();
        // No sub items means only the main instance is returned.
        if (subList == null || subList.size() <= 0) return ret;
        for (SlotItem item : subList) {
            AdInstance ins = new AdInstance();
            ins.setProviderId(item.getProviderId());
            ProviderInfo info = providers.get(item.getProviderId());
            ins.setProviderName(info != null ? info.getName() : "");
            ins.setAppId(info != null ? info.getKey() : "");
            ins.setPlacementKey(placement.getKey());
            ins.setUniqueKey(ins.getPlacementName());
            ins.setSlotKey(item.getPlacementId());
            // The source key stays the parent placement id, so every instance built from one
            // placement shares it.
            ins.setSourceKey(placement.getPlacementId());
            ins.setSourceType(placement.getSourceType());
            ins.setDesc(placement.getDesc());
            // Put after the main instance, so a sub item with the same slot id replaces it.
            ret.put(ins.getSlotId(), ins);
        }
        return ret;
    }

    /**
     * Provider id and name come from AdReporter and the app id from ConfigStore; the source type
     * is fixed at 7.
     */
    public static void saveDefaultInstance(JadPlacementParams slot) {
        AdInstance ins = new AdInstance();

        ins.setProviderId(AdReporter.appId);
        ins.setProviderName(AdReporter.appName);
        ins.setPlacementKey(slot.e());
        ins.setAppId(ConfigStore.get().getValue("AppId", String.class));
        ins.setUniqueKey(ins.getPlacementName());
        ins.setSlotKey(slot.b());
        ins.setSourceKey(slot.b());
        ins.setSourceType(7);

        // A second slot with the same slot id replaces the earlier default.
        defaultInstances.put(ins.getSlotId(), ins);
        AdLogger.log("[load] save default ins ");
    }


    /**
     * Returns null for an empty id, an empty active map, or an unknown slot id.
     */
    public static AdInstance getInstance(String slotId) {
        if (TextUtils.isEmpty(slotId)) {
            return null;
        }

        Map<String, AdInstance> map = getActiveInstances();
        if (map != null && map.size() > 0) {
            return map.get(slotId);
        }
        return null;
    }


    public static Map<String, AdInstance> getCachedInstances() {
        if (cachedInstances == null || cachedInstances.size() == 0) {
            cachedInstances = loadPlacements();
        }
        return cachedInstances;
    }

    /**
     * Config-built instances take priority; defaults are used only while config yields nothing.
     */
    public static Map<String, AdInstance> getActiveInstances() {
        activeInstances = getCachedInstances();
        if (activeInstances == null || activeInstances.size() <= 0) {
            activeInstances = defaultInstances;
        }
        return activeInstances;
    }
}
