/*
 * Declares the four views and the two bindable fields shared by item bindings of this kind, and
 * leaves both setters to subclasses. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.OnFooterClickListener;
import app.viewmodel.FriendItemViewModel;
import cn.teldero.xingyunweather.view.components.CircleImageView;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class NotifyBinding extends ViewDataBinding {

  @NonNull
  public final CustomImageView weatherIcon;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Written through setCityInfo; the subclass reads it in executeBindings and passes it to the
   * click handler.
   */
  @Bindable
  public FriendItemViewModel cityInfo;

  /**
   * Read only when a click happens, so replacing it needs no view update.
   */
  @Bindable
  public OnFooterClickListener weatherInfo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  public NotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView weatherIcon, CircleImageView avatarImage, RelativeLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherIcon = weatherIcon;
    this.avatarImage = avatarImage;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * The subclass implementation also registers the model for change notifications before storing
   * it.
   */
  public abstract void setCityInfo(@Nullable FriendItemViewModel cityInfo);

  public abstract void setWeatherInfo(@Nullable OnFooterClickListener weatherInfo);
}
