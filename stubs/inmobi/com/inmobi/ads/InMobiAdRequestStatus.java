// Stand-in for the InMobi ad SDK.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * InMobi has many more codes than these three.
     */
    public enum StatusCode {
        NO_ERROR, NO_FILL, AD_NO_LONGER_AVAILABLE
    }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public static InMobiAdRequestStatus noFill() {
        return new InMobiAdRequestStatus(StatusCode.NO_FILL, "Ad request successful but no ad served.");
    }

    public String getMessage() {
        return message;
    }
}
