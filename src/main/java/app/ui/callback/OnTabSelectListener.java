package app.ui.callback;

/**
 * Select and reselect are separate events; both take no arguments.
 */
public interface OnTabSelectListener {
    void onTabSelect();
    void onTabReselect();
}
