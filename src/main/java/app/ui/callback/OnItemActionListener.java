package app.ui.callback;

import android.view.View;

import app.viewmodel.MoodViewModel;

/**
 * Edit, delete and share each receive the view and its MoodViewModel.
 */
public interface OnItemActionListener {
    void onEdit(View view, MoodViewModel data);
    void onDelete(View view, MoodViewModel data);
    void onShare(View view, MoodViewModel data);
}
