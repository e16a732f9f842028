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
 * Abstract base for the search bar layout; subclasses supply setData and the rebind logic.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView hintText;

    @Bindable
    public PhoneInputViewModel mData;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton clearButton,
                               EditText searchInput, TextView hintText, TextView option) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.hintText = hintText;
    }

    public abstract void setData(@Nullable PhoneInputViewModel data);

}
