package app.callback;

/**
 * Result of one adapter's load, told with the adapter's placement id.
 */
public interface AdLoadCallback {

    /**
     * placementId names the adapter whose load finished.
     */
    void onLoadSuccess(String placementId);

    void onLoadFailed(String placementId);
}
