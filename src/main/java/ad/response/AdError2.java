/*
 * Immutable error report from an ad unit holding the ad type, source, numeric code and message,
 * which toString joins into one line for logs.
 */
package ad.response;

public class AdError2 {

    public final String adType;
    public final String source;
    public final int code;
    public final String message;

    public AdError2(String adType, String source, int code, String message) {
        this.adType = adType;
        this.source = source;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, adType "splash", code 3, message "timeout" and source "tt" give "splash
        // error 3: timeout (tt)".
        return adType + " error " + code + ": " + message + " (" + source + ")";
    }
}
