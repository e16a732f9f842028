/*
 * Exposes the heart fragment layout's back button, header, submit button and tab host as typed
 * fields, and binds an existing view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import cn.teldero.xingyunweather.R;

public abstract class HeartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FragmentTabHost tabHost;

  /**
   * tabContent, warningContent and tabWidget must still be passed in this order, but they are not
   * kept as fields.
   */
  public HeartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RelativeLayout headerLayout, Button submitButton,
      FrameLayout tabContent, FrameLayout warningContent, FragmentTabHost tabHost,
      TabWidget tabWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.submitButton = submitButton;
    this.tabHost = tabHost;
  }

  public static HeartFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component. The two-argument form lets the caller pass another one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as a parameter. Use this method if your
   * layout XML contains custom binding adapters or a custom DataBindingComponent.
   */
  @Deprecated
  public static HeartFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must belong to the fragment_heart layout.
    return (HeartFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_heart);
  }
}
