package app.ui.callback;

/**
 * Close and login-success are separate no-argument events.
 */
public interface OnSwipeListener {
    void onCloseRequested();
    void onLoginSucceeded();
}
