package app.ui.callback;

/**
 * Implementers must supply reload, back and close; none has a default body.
 */
public interface OnPageActionListener {
    void onReload();
    void onBack();
    void onClose();
}
