package app.ui.callback;

/**
 * Only a close request exists here.
 */
public interface OnVisibilityListener {
    void onCloseRequested();
}
