package app.ui.callback;

import android.view.View;

import app.viewmodel.CommentItemViewModel;

/**
 * Like, delete and report all pass the view with its CommentItemViewModel.
 */
public interface OnPostActionListener {
    void onLike(View view, CommentItemViewModel data);
    void onDelete(View view, CommentItemViewModel data);
    void onReport(View view, CommentItemViewModel data);
}
