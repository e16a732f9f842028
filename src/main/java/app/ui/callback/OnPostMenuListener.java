package app.ui.callback;

import android.view.View;

import app.viewmodel.FriendItem;

/**
 * Open and close both pass the view and its FriendItem.
 */
public interface OnPostMenuListener {
    void onMenuOpen(View view, FriendItem friendItem);
    void onMenuClose(View view, FriendItem friendItem);
}
