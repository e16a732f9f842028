package ad.exposure;

import ad.model.AdInstance;
import app.util.AdLogger;

/**
 * Notes the end of an ad's exposure when its unit closes.
 */
public class ExposureReporter {

    public static final ExposureReporter instance = new ExposureReporter();

    /**
     * Only writes a log line with the placement name and the SDK placement id.
     */
    public void report(AdInstance adInstance) {
        AdLogger.log("[exposure] end " + adInstance.getPlacementName() + " of " + adInstance.getPlacementId());
    }
}
