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
 * Base binding for the friend list layout. ActivityFriendListBinding2 supplies backButton from
 * slot 2, moreButton from slot 1 and recyclerView from slot 6.
 */
public abstract class ActivityFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FriendListViewModel viewModel;

  public ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton moreButton, RecyclerView recyclerView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FriendListViewModel viewModel);
}
