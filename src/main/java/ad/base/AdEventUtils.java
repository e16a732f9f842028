/*
 * Maps an ad instance's channel and event type to a custom event built by that channel's handler.
 * buildEvent picks the handler with getDispatcher, then switches on the event type, and a null
 * instance, an unknown channel or an unmatched type all give null.
 */
package ad.base;

import ad.event.AdEventHandler;
import ad.event.FirstAdEventHandler;
import ad.event.SecondAdEventHandler;
import ad.model.AdInstance;

import com.jd.ad.sdk.core.event.CustomAdEvent;

public class AdEventUtils {

    /**
     * Only channels 1 and 2 have handlers, and any other value returns null, so callers must check
     * the result.
     */
    public static AdEventHandler getDispatcher(int channel) {
        if (channel == 1) {
            return FirstAdEventHandler.Holder.instance;
        } else if (channel == 2) {
            return SecondAdEventHandler.Holder.instance;
        }
        return null;
    }

    public static CustomAdEvent buildEvent(AdInstance adInstance) {
        if (adInstance == null) {
            return null;
        }
        AdEventHandler dispatcher = getDispatcher(adInstance.getChannel());
        if (dispatcher != null) {
            // Types 1, 2, 4 and 5 map to exposure, click, close and render error, and any other
            // type falls through to null.
            switch (adInstance.getEventType()) {
                case 1:
                    return dispatcher.createExposureEvent();
                case 2:
                    return dispatcher.createClickEvent();
                case 4:
                    return dispatcher.createCloseEvent();
                case 5:
                    return dispatcher.createRenderErrorEvent();
            }
        }
        return null;
    }
}
