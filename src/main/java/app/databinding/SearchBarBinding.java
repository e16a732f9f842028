/*
 * Abstract binding base holding a back button, a text input and a counter view, plus a @Bindable
 * PhoneInputViewModel that setData is declared to replace. A concrete subclass supplies setData
 * and the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PhoneInputViewModel;

/**
 * Abstract base for the nickname editor layout (activity_nickname); subclasses supply setData and
 * the rebind logic.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText nicknameInput;

    @NonNull
    public final TextView counterView;

    @Bindable
    public PhoneInputViewModel mData;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                               EditText nicknameInput, TextView counterView, TextView option) {
        // _localFieldCount is how many observable fields the concrete subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nicknameInput = nicknameInput;
        this.counterView = counterView;
    }

    public abstract void setData(@Nullable PhoneInputViewModel data);

}
