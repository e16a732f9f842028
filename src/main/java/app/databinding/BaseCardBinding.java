/*
 * Abstract binding base that carries one bindable StatusButtonController, assigned through
 * setViewModel in a subclass. Its constructor takes the card's views but stores none of them,
 * handing only the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatusButtonController;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class BaseCardBinding extends ViewDataBinding {

    @Bindable
    public StatusButtonController viewModel;

    public BaseCardBinding(Object dataBindingComponent, View root, int localFieldCount,
                              CustomImageView avatarView, CustomImageView messageButton,
                              RelativeLayout buttonsLayout, TextView focusView, TextView followButton,
                              TextView nameText, TextView messageText) {
        super(dataBindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel( @Nullable StatusButtonController viewModel);
}
