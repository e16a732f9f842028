package app.ui.callback;

/**
 * Single no-argument method; the listener receives no details of what changed.
 */
public interface OnDataChangedListener {
    void onDataChanged();
}
