/*
 * Builds versionText once, as "V " followed by DeviceInfo2's version name for the given context.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import app.device.util.DeviceInfo2;
import app.ui.callback.OnPageActionListener;

/**
 * Version screen. The clicks only forward to the listener: back calls onCloseRequested, privacy
 * calls onPrivacyPolicyRequested, and agreement calls onUserAgreementRequested.
 */
public class VersionViewModel {

    /**
     * Set once during construction; nothing here updates it afterwards.
     */
    public ObservableField<String> versionText;

    public Context context;

    public OnPageActionListener listener;


    public VersionViewModel(OnPageActionListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        // Must run after context is assigned, because initVersionText reads it to get the version
        // name.
        initVersionText();

    }


    public void onBackClick(View view) {
        listener.onCloseRequested();
    }

    public void onPrivacyClick(View view) {

        listener.onPrivacyPolicyRequested();
    }

    public void onAgreementClick(View view) {
        listener.onUserAgreementRequested();
    }


    public final void initVersionText() {
        versionText = new ObservableField<>();
        versionText.set("V " + DeviceInfo2.getVersionName(context));


    }


}
