/*
 * Base for header-style screens with close, delete, publish and cancel-delete buttons and a
 * RecyclerView, bound to the PostListViewModel held in data. Subclasses such as
 * AwardFragmentBinding pass the views in and implement setData, which assigns data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PostListViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;

public abstract class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button publishButton;

    @NonNull
    public final Button cancelDeleteButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setData before it marks its dirty bits.
     */
    @Bindable
    public PostListViewModel data;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots;
     * AwardFragmentBinding passes 3. recycler is stored as recyclerView.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageButton closeButton, Button deleteButton, Button publishButton, Button cancelDeleteButton,
          CustomImageView imgBg, CustomImageView imgCoin,
          LinearLayout layoutAward, RecyclerView recycler, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.publishButton = publishButton;
        this.cancelDeleteButton = cancelDeleteButton;
        this.recyclerView = recycler;
    }

    public abstract void setData(@Nullable PostListViewModel data);

}
