package app.ui.callback;

/**
 * Close and write-post requests are separate no-argument events; implement both.
 */
public interface OnLoadListener {
    void onCloseRequested();
    void onWritePostRequested();
}
