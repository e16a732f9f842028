/*
 * Abstract binding base for a dialog layout. It keeps four view references and a bindable
 * HomeBottomPresenter, and leaves applying the presenter to subclasses through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HomeBottomPresenter;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class DialogBaseBinding extends ViewDataBinding {
    @Bindable
    public HomeBottomPresenter dialogModel;

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageButton closeButton;

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, FrameLayout frameLayout, ImageButton closeButton, CustomImageView imageView, LinearLayout linearLayout, TextView labelText) {
        // The local field count goes to ViewDataBinding, which sizes its observable registration
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.frameLayout = frameLayout;
        this.closeButton = closeButton;
    }

    public abstract void setModel(@Nullable HomeBottomPresenter dialogModel);
}
