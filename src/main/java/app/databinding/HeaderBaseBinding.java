/*
 * Abstract binding base for a header with a back button and title and subtitle texts. It carries a
 * bindable CardViewModel2 that subclasses apply in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CardViewModel2;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    @Bindable
    public CardViewModel2 viewModel;

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RelativeLayout headerLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null per its annotation; the subclass decides how the view model reaches the views.
     */
    public abstract void setViewModel(@Nullable CardViewModel2 viewModel);
}
