package ad.response;

/**
 * Outcome of a load check: error code, message and the reason number.
 */
public class AdResult {

    public final int code;
    public final String message;
    public final int reason;

    public AdResult(int code, String message, int reason) {
        this.code = code;
        this.message = message;
        this.reason = reason;
    }

    /**
     * Example: code 17, message "no fill", reason 3 gives "no fill (17/3)".
     */
    public String getMessage() {
        return message + " (" + code + "/" + reason + ")";
    }
}
