/*
 * Four callbacks; post state passes the like flag and comment count as ints but the like count as
 * a String.
 */
package app.ui.callback;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface ShareCallback {
    void onPreviewImages(ArrayList<String> images, int index);
    void onShareImage(String platform, String path, String fromCircleId, Bitmap bitmap);
    void onPostStateChanged(String postId, int isLike, String likeCount, int commentCount);
    void onCloseRequested();
}
