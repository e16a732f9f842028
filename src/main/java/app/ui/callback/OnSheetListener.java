/*
 * Three no-argument callbacks, onOpen, onCancel and onSelect, all required.
 */
package app.ui.callback;

public interface OnSheetListener {
    void onOpen();
    void onCancel();
    void onSelect();
}
