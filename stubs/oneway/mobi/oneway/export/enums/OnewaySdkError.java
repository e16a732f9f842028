// Stand-in for the Oneway ad SDK.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    INITIALIZE_FAILED, LOAD_ERROR, SHOW_ERROR, NO_FILL
}
