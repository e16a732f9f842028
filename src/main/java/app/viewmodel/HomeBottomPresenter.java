package app.viewmodel;

import android.content.Context;
import android.view.View;

import app.databinding.DialogBaseBinding;
import app.ui.callback.OnToggleListener;

/**
 * Exit dialog model: back (cancel or close) calls onExitCancelled and stays, confirm calls
 * onExitConfirmed and leaves.
 */
public class HomeBottomPresenter {

    public Context context;
    public OnToggleListener navigator;

    public HomeBottomPresenter(OnToggleListener navigator, Context context, DialogBaseBinding binding) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * This class holds no state and never dismisses anything itself; what stays or closes is left
     * to the listener.
     */
    public void onBackClick(View view) {
        navigator.onExitCancelled();
    }

    public void onConfirmClick(View view) {
        navigator.onExitConfirmed();
    }
}
