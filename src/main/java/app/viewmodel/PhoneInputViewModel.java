/*
 * Holds the state of a single-field edit screen: the text, an "(n/11)" length counter, and whether
 * submit is enabled. onTextChanged updates all three. Submit hands the current text to
 * navigator.onText, and back calls onCloseRequested.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import app.ui.callback.OnInputListener;

public class PhoneInputViewModel {

    public ObservableField<Boolean> submitEnabled;

    public Context context;

    public OnInputListener navigator;

    public String originalValue;

    public ObservableField<String> inputText;

    public ObservableField<String> counterText;


    /**
     * currentValue must be non-null, because its length is read for the counter.
     */
    public PhoneInputViewModel(OnInputListener navigator, Context context, String currentValue) {
        this.navigator = navigator;
        this.context = context;
        originalValue = currentValue;
        initFields();
        inputText.set(currentValue);
        counterText.set("(" + currentValue.length() + "/11)");
    }


    public void onBackClick(View view) {
        navigator.onCloseRequested();
    }


    public final void initFields() {
        inputText = new ObservableField<>();
        counterText = new ObservableField<>();

        submitEnabled = new ObservableField<>();

        submitEnabled.set(false);

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        inputText.set(s.toString());
        // Counts the characters in the field, for example three digits give "(3/11)"; nothing here
        // caps the length at 11.
        counterText.set("(" + s.toString().length() + "/11)");
        updateSubmitState();
    }

    public final void updateSubmitState() {
        // Submit turns on only when the text is non-empty and differs from originalValue; clearing
        // the field or typing the original value back turns it off again.
        if (this.inputText.get() != null && this.inputText.get().length() > 0 && !this.inputText.get().equals(originalValue)) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }


    public void onSubmitClick(View view) {
        navigator.onText(inputText.get());
    }

}
