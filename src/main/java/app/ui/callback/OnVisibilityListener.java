package app.ui.callback;

/**
 * Only a show event exists here; use OnPageStateListener when hiding matters too.
 */
public interface OnVisibilityListener {
    void onShow();
}
