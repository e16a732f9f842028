/*
 * Declares the friend list screen's views and its FriendListViewModel variable, leaving
 * setViewModel to the subclass that maps the real views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FriendListViewModel;

/**
 * Base binding for the friend list layout. ActivityFriendListBinding2 supplies addButton from
 * slot 2, closeButton from slot 1 and recyclerView from slot 6.
 */
public abstract class ActivityFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only through setViewModel, which in the subclass also marks the binding dirty and
   * notifies variable id 2.
   */
  @Bindable
  public FriendListViewModel viewModel;

  /**
   * The title view parameter is accepted but not stored; only the three views below are kept.
   */
  public ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, ImageButton closeButton, RecyclerView recyclerView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FriendListViewModel viewModel);
}
