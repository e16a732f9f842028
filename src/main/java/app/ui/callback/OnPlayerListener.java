package app.ui.callback;

public interface OnPlayerListener {
    void onError();
    /**
     * position is a String, not a number, and isLoading is an int, not a boolean.
     */
    void onPlayEvent(String data, String position, int isLoading);
    void onUrlChanged(String url);
}
