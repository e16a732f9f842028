/*
 * Declares the binding for a list row: an image button, an action button, a nested RecyclerView
 * and a bindable StarPickerPresenter. Subclasses must supply setItem, which receives the presenter
 * or null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.StarPickerPresenter;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView list;

  @Bindable
  public StarPickerPresenter mItem;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, Button actionButton, RecyclerView list, TextView textView7) {
    // The third argument is the number of observable local fields that the base class tracks for
    // this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.actionButton = actionButton;
    this.list = list;
  }

  public abstract void setItem(@Nullable StarPickerPresenter item);

}
