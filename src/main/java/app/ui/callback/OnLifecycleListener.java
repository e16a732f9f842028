/*
 * Three no-argument callbacks, onCreate2, onResume and onPause, with no default bodies.
 */
package app.ui.callback;

public interface OnLifecycleListener {
    void onCreate2();
    void onResume();
    void onPause();
}
