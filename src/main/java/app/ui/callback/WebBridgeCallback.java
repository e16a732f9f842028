/*
 * Six callbacks; only card sharing, nickname editing and the star picker carry data, with card
 * sharing also passing a Bitmap.
 */
package app.ui.callback;

import android.graphics.Bitmap;

public interface WebBridgeCallback {
    void onShareCard(String url, String title, String desc, Bitmap bmp);
    void onCitySearchRequested();
    void onNicknameEditRequested(String nickname);
    void onStarPickerRequested(String star);
    void onCloseRequested();
    void onGalleryRequested();
}
