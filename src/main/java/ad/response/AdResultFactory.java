/*
 * Builds an AdResult from the code, message and reason, passed on unchanged.
 */
package ad.response;

public class AdResultFactory {

    public static AdResult create(int code, String message, int reason) {
        return new AdResult(code, message, reason);
    }
}
