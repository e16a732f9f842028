/*
 * Two no-argument callbacks, onStart2 and onFinish; implementers must supply both.
 */
package app.ui.callback;

public interface OnCountdownListener {
    void onStart2();
    void onFinish();
}
