/*
 * Declares a single accessor that hands out an AdSlot2 describing the ad to load.
 */
package app.ad.impl;

import app.model.AdSlot2;

public interface AdInfoProvider {
    AdSlot2 getAdInfo();
}
