package app.ui.callback;

import android.view.View;

import app.viewmodel.PostItemViewModel;

/**
 * Open post, edit post, view picture and delete each receive the view and its PostItemViewModel.
 */
public interface OnCardActionListener {
    void onOpenPost(View view, PostItemViewModel entity);
    void onEditPost(View view, PostItemViewModel entity);
    void onViewPicture(View view, PostItemViewModel entity);
    void onDelete(View view, PostItemViewModel entity);
}
