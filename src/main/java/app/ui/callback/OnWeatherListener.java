package app.ui.callback;

public interface OnWeatherListener {
    void onAboutRequested();
    void onCloseRequested();
    /**
     * Only update-download requests carry data: the download URL first, then the file name.
     */
    void onUpdateDownloadRequested(String url, String fileName);
    void onProfileRequested();
    void onLoginRequested();
}
