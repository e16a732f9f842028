// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    ERROR, SKIPPED, COMPLETED
}
