package app.ui.callback;

import android.graphics.Bitmap;

public interface OnShareClickListener {
    void onShare(String platform, String path, String desc, Bitmap bitmap);

    void onClose();

    void onCopy();

    /**
     * Report takes three strings in order: image, ensure, cancel.
     */
    void onReport(String image, String ensure, String cancel);

    void onSaveImage();

    void onWechat();

    void onWeibo();
}
