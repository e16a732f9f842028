/*
 * Declares the views and SplashViewModel variable for the close-button screen.
 * ActivityNoChooseBinding supplies the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SplashViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class NoChooseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public SplashViewModel viewModel;

  /**
   * Five views are passed in, but only the express container, close button and scroll view are
   * kept. The banner layout and logo image are dropped.
   */
  public NoChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerLayout, FrameLayout expressContainer, ImageButton closeButton,
      CustomImageView logoImage, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressContainer = expressContainer;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
  }

  /**
   * Implemented by ActivityNoChooseBinding, which stores the model, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);
}
