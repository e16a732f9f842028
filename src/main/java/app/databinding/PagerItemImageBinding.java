/*
 * Inflates the single-image pager item layout and exposes its root, zoomable PhotoView and loading
 * bar as typed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.teldero.xingyunweather.R;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PagerItemImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar loadingBar;

  public PagerItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, PhotoView photoView, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.photoView = photoView;
    this.loadingBar = loadingBar;
  }

  @NonNull
  public static PagerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as a parameter. Use this method if your
   * layout XML contains custom binding adapters or a custom DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PagerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // view to its container. The cast requires that pager_item_image is bound by this class.
    return (PagerItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pager_item_image, null, false, component);
  }
}
