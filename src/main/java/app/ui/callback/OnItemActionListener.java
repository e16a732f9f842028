package app.ui.callback;

import android.view.View;

import app.viewmodel.MoodViewModel;

/**
 * Edit, delete and open-editor each receive the view and its MoodViewModel.
 */
public interface OnItemActionListener {
    void onEdit(View view, MoodViewModel data);
    void onDelete(View view, MoodViewModel data);
    void onOpenEditor(View view, MoodViewModel data);
}
