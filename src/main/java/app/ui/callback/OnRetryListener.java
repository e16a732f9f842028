package app.ui.callback;

/**
 * Single no-argument close callback, usable as a lambda.
 */
public interface OnRetryListener {
    void onCloseRequested();
}
