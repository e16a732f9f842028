package app.ui.callback;

public interface OnTextSubmitListener {
    /**
     * Submitted text arrives as a single string; clearing passes nothing.
     */
    void onSubmit(String text);
    void onClear();
}
