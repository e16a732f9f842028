package app.ui.callback;

/**
 * Prev and next take no arguments; no index is passed.
 */
public interface OnPageNavListener {
    void onPrev();
    void onNext();
}
