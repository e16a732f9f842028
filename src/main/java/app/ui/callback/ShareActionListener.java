/*
 * Sharing passes platform, path, circle id and a Bitmap; cancelling passes nothing.
 */
package app.ui.callback;

import android.graphics.Bitmap;

public interface ShareActionListener {
    void onShareImage(String platform, String path, String fromCircleId, Bitmap bitmap);
    void onCancel();
}
