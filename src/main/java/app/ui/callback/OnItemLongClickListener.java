package app.ui.callback;

import android.view.View;

import app.viewmodel.ImageItem;

/**
 * Called on a click of the picture; returns void.
 */
public interface OnItemLongClickListener {
    void onViewPicture(View view, ImageItem entity);
}
