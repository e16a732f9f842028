/*
 * Declares the avatar, container and title views of the heart_tab_item layout, with no bindable
 * variables. It also offers static inflate helpers that create the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class TabItemBindingBase extends ViewDataBinding {
  @NonNull
  public final CustomImageView avatarImage;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView titleText;

  public TabItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView avatarImage, RelativeLayout tabLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static TabItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding that data binding creates for heart_tab_item to be a
    // TabItemBindingBase; otherwise it throws ClassCastException.
    return (TabItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.heart_tab_item, root, attachToRoot, component);
  }
}
