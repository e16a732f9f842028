package app.ui.callback;

public interface OnUrlLoadListener {
    /**
     * Argument order is url first, then the file name.
     */
    void onUpdateDownloadRequested(String url, String fileName);
}
