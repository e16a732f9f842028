package app.ui.callback;

/**
 * Separate exit-cancelled and exit-confirmed methods instead of one boolean parameter.
 */
public interface OnToggleListener {
    void onExitCancelled();
    void onExitConfirmed();
}
