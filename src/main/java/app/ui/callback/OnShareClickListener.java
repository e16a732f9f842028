package app.ui.callback;

import android.graphics.Bitmap;

public interface OnShareClickListener {
    void onShare(String platform, String path, String desc, Bitmap bitmap);

    void onCloseRequested();

    void onAddFriendRequested();

    /**
     * The award dialog takes three strings in order: award type, text, image URL.
     */
    void onAwardDialogRequested(String awardType, String text, String imgUrl);

    void onNoChanceRequested();

    void onRewardAdPreloadRequested();

    void onRewardAdRequested();
}
