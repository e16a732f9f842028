/*
 * Single callback passing the clicked view with its CityItemViewModel.
 */
package app.ui.callback;

import android.view.View;

import app.viewmodel.CityItemViewModel;

public interface OnCardClickListener {
    void onCardClick(View view, CityItemViewModel data);
}
