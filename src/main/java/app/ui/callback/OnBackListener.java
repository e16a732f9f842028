/*
 * One no-argument back callback, so a lambda can implement it.
 */
package app.ui.callback;

public interface OnBackListener {
    void onBack();
}
