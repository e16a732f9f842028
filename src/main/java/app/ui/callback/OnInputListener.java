package app.ui.callback;

public interface OnInputListener {
    /**
     * Text arrives as one string; onClear carries no argument.
     */
    void onText(String text);
    void onClear();
}
