package app.ui.callback;

import android.view.View;

import app.viewmodel.ImageItem;

/**
 * Returns void, unlike View.OnLongClickListener, so it cannot report the click as consumed.
 */
public interface OnItemLongClickListener {
    void onViewPicture(View view, ImageItem entity);
}
