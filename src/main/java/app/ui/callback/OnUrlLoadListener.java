package app.ui.callback;

public interface OnUrlLoadListener {
    /**
     * Argument order is url first, then title.
     */
    void onLoadUrl(String url, String title);
}
