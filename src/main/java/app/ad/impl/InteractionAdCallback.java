/*
 * Adds tag binding and an integer interaction type to AdHandler.
 */
package app.ad.impl;

import app.ads.AdHandler;
import app.ads.AdTag;

public interface InteractionAdCallback extends AdHandler {

    void bindTag(AdTag tag);

    int getInteractionType();

}
