package app.ui.callback;

/**
 * Show and hide are separate no-argument events; implement both.
 */
public interface OnPageStateListener {
    void onShow();
    void onHide();
}
