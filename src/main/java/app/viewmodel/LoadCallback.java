package app.viewmodel;

/**
 * Reports the end of a load: onLoadError with a message, or onLoadFinished.
 */
public interface LoadCallback {

    void onLoadError(String message);

    void onLoadFinished();
}
