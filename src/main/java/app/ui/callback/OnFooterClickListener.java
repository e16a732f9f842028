/*
 * Single onNoticeToggle callback passing the view and its FriendItemViewModel.
 */
package app.ui.callback;

import android.view.View;

import app.viewmodel.FriendItemViewModel;

public interface OnFooterClickListener {
    void onNoticeToggle(View view, FriendItemViewModel data);
}
