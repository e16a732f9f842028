package app.ui.callback;

public interface OnInputListener {
    /**
     * Text arrives as one string; onCloseRequested carries no argument.
     */
    void onText(String text);
    void onCloseRequested();
}
