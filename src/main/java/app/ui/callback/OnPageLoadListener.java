/*
 * One no-argument close request, so a lambda can implement it.
 */
package app.ui.callback;

public interface OnPageLoadListener {
    void onCloseRequested();
}
