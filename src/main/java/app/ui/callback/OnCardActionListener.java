package app.ui.callback;

import android.view.View;

import app.viewmodel.PostItemViewModel;

/**
 * Move, copy, edit and delete each receive the view and its PostItemViewModel.
 */
public interface OnCardActionListener {
    void onMove(View view, PostItemViewModel entity);
    void onCopy(View view, PostItemViewModel entity);
    void onEdit(View view, PostItemViewModel entity);
    void onDelete(View view, PostItemViewModel entity);
}
