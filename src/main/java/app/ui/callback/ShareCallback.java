package app.ui.callback;

import android.graphics.Bitmap;

import java.util.ArrayList;

public interface ShareCallback {
    void onPreviewImages(ArrayList<String> images, int index);
    /**
     * Argument order matches ShareActionListener: platform, path, fromCircleId, bitmap.
     */
    void onShareImage(String platform, String path, String fromCircleId, Bitmap bitmap);
    void onReportResult(String code, int id, String reportId, int position);
    void onRetry();
}
