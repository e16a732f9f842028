package app.ui.callback;

/**
 * Login and close requests take no arguments.
 */
public interface OnPageNavListener {
    void onLoginRequested();
    void onCloseRequested();
}
