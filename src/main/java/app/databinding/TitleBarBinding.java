/*
 * Base binding for a title bar. It keeps the back button and the bindable VersionViewModel, while
 * subclasses such as AboutUsBinding implement setModel and the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.VersionViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @Bindable
  public VersionViewModel mModel;

  /**
   * Five views are accepted, but only backButton is stored.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, CustomImageView _all, CustomImageView aboutUsIcon,
      CustomImageView versionUpdateIcon, TextView txtAuthName, TextView textWalletType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  public abstract void setModel(@Nullable VersionViewModel model);
}
