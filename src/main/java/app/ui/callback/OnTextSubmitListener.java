package app.ui.callback;

public interface OnTextSubmitListener {
    /**
     * The current star arrives as a single string; closing passes nothing.
     */
    void onStarPickerRequested(String star);
    void onCloseRequested();
}
