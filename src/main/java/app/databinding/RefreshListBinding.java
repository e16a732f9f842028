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

import app.viewmodel.RefreshViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

/**
 * Binding with the same header buttons as HeaderBinding, plus a refresh container, an empty-state
 * layout, and help and rate buttons. It is bound to a RefreshViewModel.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final Button rateButton;

    @NonNull
    public final ImageButton helpButton;

    @Bindable
    public RefreshViewModel data;

    /**
     * Fields are set by name, not by parameter position. A subclass must pass views in this
     * parameter order. imgBg, layoutAward and txtTitle are accepted but not kept.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageButton closeButton, Button shareButton, Button saveButton, Button nextButton,
          ImageButton helpButton, Button rateButton, CustomImageView imgBg, LinearLayout layoutEmpty,
          LinearLayout layoutAward, RecyclerView recycler, VerticalSwipeRefreshLayout refresher,
          TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.nextButton = nextButton;
        this.recyclerView = recycler;
        this.refreshLayout = refresher;
        this.emptyLayout = layoutEmpty;
        this.rateButton = rateButton;
        this.helpButton = helpButton;
    }

    /**
     * The argument is nullable, so implementations must accept having the model cleared.
     */
    public abstract void setData(@Nullable RefreshViewModel data);

}
