/*
 * Declares the views and variables of a clickable item layout: a root layout, a title text, a
 * CityItemViewModel in weatherInfo and an OnCardClickListener in forecast. The two variables are
 * bindable, and a subclass sets them through setItemData and setItemClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.CityItemViewModel;
import app.ui.callback.OnCardClickListener;

public abstract class ClickableTextBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CityItemViewModel weatherInfo;

  @Bindable
  public OnCardClickListener forecast;

  public ClickableTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setItemData(@Nullable CityItemViewModel weatherInfo);

  public abstract void setItemClickListener(@Nullable OnCardClickListener forecast);
}
