/*
 * Abstract binding for the tab_item layout that exposes its image and title views. The
 * three-argument inflate passes the default binding component to the four-argument form. That form
 * inflates R.layout.tab_item through ViewDataBinding.inflateInternal and returns the typed
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class TabItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView image;

  @NonNull
  public final TextView title;

  public TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component was set, and the delegate then
    // inflates without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabItemBinding>inflateInternal(inflater, R.layout.tab_item, root, attachToRoot, component);
  }
}
