/*
 * Controls a dismissable screen. The close button starts hidden and is shown after 2000 ms through
 * a Handler bound to the constructing thread's Looper, so construction must happen on such a
 * thread. Skip only calls navigator.onDismiss.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.databinding.NoChooseBinding;
import app.ui.callback.OnDismissListener;

public class SplashViewModel {

    public OnDismissListener navigator;

    public Context context;

    public SplashViewModel(OnDismissListener navigator, Context context, final NoChooseBinding binding) {
        this.context = context;
        this.navigator = navigator;
        init();
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when it
        // appears.
        binding.closeButton.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.closeButton.setVisibility(View.VISIBLE);
            }
        }, 2000L);
    }



    public final void init() {


    }


    public void onSkipClick(View view) {
        navigator.onDismiss();
    }


}
