package app.ui.callback;

/**
 * Separate enable and disable methods instead of one boolean parameter.
 */
public interface OnToggleListener {
    void onEnable();
    void onDisable();
}
