package app.net;

/**
 * Told of every finished upload with the url and the HTTP status.
 */
public interface UploadListener {
    /**
     * Called once per upload with the url used and its HTTP status.
     */
    void onUploaded(String url, int code);
}
