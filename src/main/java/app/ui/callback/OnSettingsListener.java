package app.ui.callback;

/**
 * Five independent no-argument actions; each must be implemented, since none has a default.
 */
public interface OnSettingsListener {
    void onClear();
    void onRefresh();
    void onVibrate();
    void onMute();
    void onEnable();
}
