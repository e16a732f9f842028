package app.ui.callback;

/**
 * Start and end are separate no-argument events; implement both.
 */
public interface OnLoadListener {
    void onLoadStart();
    void onLoadEnd();
}
