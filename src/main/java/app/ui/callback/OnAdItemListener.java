/*
 * Single callback receiving the clicked view and its StarRatingItem.
 */
package app.ui.callback;

import android.view.View;

import app.viewmodel.StarRatingItem;

public interface OnAdItemListener {
    void onStarClick(View view, StarRatingItem data);
}
