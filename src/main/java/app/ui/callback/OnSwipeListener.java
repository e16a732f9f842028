package app.ui.callback;

/**
 * Start and end are separate no-argument events around a swipe.
 */
public interface OnSwipeListener {
    void onSwipeStart();
    void onSwipeEnd();
}
