package app.ui.callback;

/**
 * Login and close requests are separate no-argument events; implement both.
 */
public interface OnPageStateListener {
    void onLoginRequested();
    void onCloseRequested();
}
