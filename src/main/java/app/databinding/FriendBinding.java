/*
 * Abstract base that holds ten views and two bindable variables: presenter, an OnPostMenuListener,
 * and weather, a FriendItem. Subclasses implement setPresenter and setWeather. The constructor
 * receives twelve views; it keeps ten and drops contentLayout and secondTempView.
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

import app.ui.callback.OnPostMenuListener;
import app.viewmodel.FriendItem;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomFontTextView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class FriendBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CustomImageView iconView;
    @NonNull
    public final CircleImageView avatarView;
    /**
     * Bindable variables whose setters are abstract, so a subclass decides how a new value marks
     * the binding dirty.
     */
    @Bindable
    public OnPostMenuListener mPresenter;
    @Bindable
    public FriendItem mWeather;

    public FriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton, CustomImageView iconView, CircleImageView avatarView, RelativeLayout headerLayout, RelativeLayout contentLayout, TextView cityName, TextView tempView, TextView descView, CustomFontTextView tempTextView, CustomFontTextView secondTempView, TextView timeView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.cityName = cityName;
        this.tempView = tempView;
        this.descView = descView;
        // The tempTextView parameter is stored under the name tempText.
        this.tempText = tempTextView;
        this.timeView = timeView;
        this.dateView = dateView;
    }

    public abstract void setPresenter(@Nullable OnPostMenuListener presenter);

    public abstract void setWeather(@Nullable FriendItem weather);

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView tempView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final CustomFontTextView tempText;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView dateView;
}
