/*
 * Abstract binding base for a header with an avatar and name, date and temperature texts. It
 * carries two bindable variables, a MessageItemViewModel and an OnNativeAdClickListener, and
 * subclasses apply each one through its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MessageItemViewModel;
import app.ui.callback.OnNativeAdClickListener;
import cn.teldero.xingyunweather.view.components.CircleImageView;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
    @Bindable
    public MessageItemViewModel userModel;
    /**
     * Each bindable field gets its own property id, so notifying one does not imply that the other
     * changed.
     */
    @Bindable
    public OnNativeAdClickListener weatherModel;

    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView tempText;

    public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, RelativeLayout headerLayout, TextView nameText, TextView dateText, TextView tempText) {
        // The five views are kept in final fields, and the local field count is passed up to size
        // the observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.tempText = tempText;
    }

    public abstract void setWeatherModel(@Nullable OnNativeAdClickListener weatherModel);

    public abstract void setUserModel(@Nullable MessageItemViewModel userModel);
}
