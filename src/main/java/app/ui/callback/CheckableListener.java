package app.ui.callback;

/**
 * checkNotificationsEnabled may ask the user to turn notifications on; onCloseRequested returns
 * nothing.
 */
public interface CheckableListener {
    boolean checkNotificationsEnabled();
    void onCloseRequested();
}
