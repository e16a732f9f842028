package app.ui.callback;

/**
 * Add-friend and close requests are separate events; both take no arguments.
 */
public interface OnTabSelectListener {
    void onAddFriendRequested();
    void onCloseRequested();
}
