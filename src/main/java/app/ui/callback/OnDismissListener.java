/*
 * One no-argument dismiss callback, so a lambda can implement it.
 */
package app.ui.callback;

public interface OnDismissListener {
    void onDismiss();
}
