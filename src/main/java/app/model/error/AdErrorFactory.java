/*
 * Builds an AdError2 from the ad type, source, error code and message.
 */
package app.model.error;

import ad.response.AdError2;

public class AdErrorFactory {

    public static AdError2 create(String adType, String source, int code, String message) {
        return new AdError2(adType, source, code, message);
    }
}
