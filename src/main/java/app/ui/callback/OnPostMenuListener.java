package app.ui.callback;

import android.view.View;

import app.viewmodel.FriendItem;

/**
 * Edit-friend and friend-card requests both pass the view and its FriendItem.
 */
public interface OnPostMenuListener {
    void onEditFriendRequested(View view, FriendItem friendItem);
    void onFriendCardRequested(View view, FriendItem friendItem);
}
