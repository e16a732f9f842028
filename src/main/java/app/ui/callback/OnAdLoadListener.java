/*
 * Declares one no-argument close request, so a lambda can implement it.
 */
package app.ui.callback;

public interface OnAdLoadListener {
    void onCloseRequested();
}
