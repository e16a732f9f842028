package app.ui.callback;

/**
 * Single no-argument close request.
 */
public interface OnDataChangedListener {
    void onCloseRequested();
}
