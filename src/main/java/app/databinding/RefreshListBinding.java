/*
 * Declares the views and the bindable RefreshViewModel of a pull-to-refresh list screen, and
 * leaves setData and all binding logic to a concrete subclass. The constructor passes
 * _localFieldCount to ViewDataBinding and copies the view references into final fields.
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

import app.viewmodel.RefreshViewModel;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

/**
 * Binding for the topic screen: back, publish, report-panel and delete-confirm buttons, a refresh
 * container and the report-reason container. It is bound to a RefreshViewModel.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button submitReportButton;

    @NonNull
    public final Button confirmDeleteButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout reportReasonLayout;

    @NonNull
    public final Button cancelDeleteButton;

    @NonNull
    public final ImageButton publishButton;

    @Bindable
    public RefreshViewModel data;

    /**
     * Parameter order differs from field order, so a subclass must pass views in this order:
     * close, back, submitReport, confirmDelete, publish, cancelDelete, then the rest. recycler and
     * refresher are stored as recyclerView and refreshLayout.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageButton closeButton, Button backButton, Button submitReportButton, Button confirmDeleteButton,
          ImageButton publishButton, Button cancelDeleteButton, CustomImageView imgBg, LinearLayout reportReasonLayout,
          LinearLayout layoutAward, RecyclerView recycler, VerticalSwipeRefreshLayout refresher,
          TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.submitReportButton = submitReportButton;
        this.confirmDeleteButton = confirmDeleteButton;
        this.recyclerView = recycler;
        this.refreshLayout = refresher;
        this.reportReasonLayout = reportReasonLayout;
        this.cancelDeleteButton = cancelDeleteButton;
        this.publishButton = publishButton;
    }

    public abstract void setData(@Nullable RefreshViewModel data);

}
