/*
 * Single callback passing the clicked view with its SpreadViewModel.
 */
package app.ui.callback;

import android.view.View;

import app.viewmodel.SpreadViewModel;

public interface OnItemClickListener {
    void onItemClick(View view, SpreadViewModel entity);
}
