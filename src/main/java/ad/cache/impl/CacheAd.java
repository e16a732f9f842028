package ad.cache.impl;

/**
 * Marks an ad unit that keeps its container's views between loads.
 */
public interface CacheAd {
}
