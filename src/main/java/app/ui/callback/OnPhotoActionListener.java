/*
 * Four no-argument actions: previous, next, save and delete; implement all four.
 */
package app.ui.callback;

public interface OnPhotoActionListener {
    void onPrev();
    void onNext();
    void onSave();
    void onDelete();
}
