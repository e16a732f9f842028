package app.ui.callback;

/**
 * onToggle returns nothing; query isChecked afterwards for the resulting state.
 */
public interface CheckableListener {
    boolean isChecked();
    void onToggle();
}
