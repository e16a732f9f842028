/*
 * Base binding for a card item with two bindable variables, an ImageItem and an
 * OnItemLongClickListener. Subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.OnItemLongClickListener;
import app.viewmodel.ImageItem;

public abstract class WeatherCardBinding extends ViewDataBinding {
  @Bindable
  public ImageItem cardModel;

  @Bindable
  public OnItemLongClickListener itemModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * cardView is accepted but not stored. Only rootLayout is exposed.
   */
  public WeatherCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setItemModel(@Nullable OnItemLongClickListener itemModel);

  public abstract void setCardModel(@Nullable ImageItem cardModel);
}
