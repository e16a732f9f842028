/*
 * Single onMessageClick callback passing the view and its MessageItemViewModel.
 */
package app.ui.callback;

import android.view.View;

import app.viewmodel.MessageItemViewModel;

public interface OnNativeAdClickListener {
    void onMessageClick(View view, MessageItemViewModel data);
}
