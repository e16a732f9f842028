/*
 * Backs a policy consent screen whose four taps are routed to the navigator. Only the agree path
 * writes a preference: it stores true under PrefKeys.agreePolicyKey before calling onDelete.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import app.config.PrefKeys;
import app.device.util.PrefsUtil;
import app.ui.callback.OnPhotoActionListener;

/**
 * Settings 
 */
public class SettingsViewModel {

    public Context context;
    public OnPhotoActionListener navigator;

    public SettingsViewModel(OnPhotoActionListener navigator, Context context) {
        this.context = context;
        this.navigator = navigator;
        initViews();
    }


    public final void initViews() {

    }

    /**
     * agree
     */
    public void onAgreeClick(View view) {
        // The flag is written before the navigator call, so anything onDelete starts can already
        // read the stored agreement.
        PrefsUtil.putBoolean(this.context, PrefKeys.agreePolicyKey, true);
        this.navigator.onDelete();
    }

    public void onDisagreeClick(View view) {
        navigator.onSave();
    }

    public void onPrivacyClick(View view) {
        navigator.onNext();
    }

    public void onUserAgreementClick(View view) {
        navigator.onPrev();
    }
}
