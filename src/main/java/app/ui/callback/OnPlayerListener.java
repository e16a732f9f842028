package app.ui.callback;

public interface OnPlayerListener {
    void onCloseRequested();
    /**
     * time is a String, not a number, and id is an int, not a String.
     */
    void onMessageDetailRequested(String message, String time, int id);
    void onPostDetailRequested(String postId);
}
