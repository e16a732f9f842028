package app.ui.callback;

/**
 * Single no-argument retry callback, usable as a lambda.
 */
public interface OnRetryListener {
    void onRetry();
}
