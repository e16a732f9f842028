/*
 * Keeps the context and navigation callback for an action dialog and routes its two clicks to that
 * callback. The binding passed to the constructor is not stored.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import app.databinding.ActionDialogBinding;
import app.ui.callback.OnPageNavListener;

/**
 * Two-button dialog model: primary calls onCloseRequested, secondary calls onLoginRequested, and
 * setup does nothing.
 */
public class MenuViewModel {

    public Context context;
    public OnPageNavListener navigator;

    public MenuViewModel(OnPageNavListener navigator, Context context, ActionDialogBinding binding) {
        this.context = context;
        this.navigator = navigator;
        setup();
    }

    public void onClickSecondary(View view) {
        navigator.onLoginRequested();
    }

    public void onClickPrimary(View view) {
        navigator.onCloseRequested();
    }

    public final void setup() {

    }
}
