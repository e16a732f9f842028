/*
 * Abstract data-binding class for the fragment_yuzhou layout. It holds final references to the
 * layout's report, delete and publish buttons, its action row, list and swipe-refresh container.
 * It leaves setViewModel to a concrete subclass. The two static bind methods pass an already
 * inflated view to ViewDataBinding.bind with this layout's id, and cast the result to this type.
 * The one-argument form supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.YuzhouPresenter;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

public abstract class FragmentYuzhouBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelReportButton;

    @NonNull
    public final Button submitReportButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final ImageButton publishButton;

    @NonNull
    public final Button cancelDeleteButton;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;

    @Bindable
    public YuzhouPresenter mViewModel;

    public FragmentYuzhouBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelReportButton,
            Button submitReportButton, Button deleteButton, ImageButton publishButton, Button cancelDeleteButton, CustomImageView iconView,
            LinearLayout actionLayout, LinearLayout headerLayout, RecyclerView recyclerView,
            VerticalSwipeRefreshLayout refreshLayout) {
        // _localFieldCount tells the base class how many observable fields the concrete subclass
        // will register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelReportButton = cancelReportButton;
        this.submitReportButton = submitReportButton;
        this.deleteButton = deleteButton;
        this.publishButton = publishButton;
        this.cancelDeleteButton = cancelDeleteButton;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable YuzhouPresenter viewModel);

    public static FragmentYuzhouBinding bind(@NonNull View view) {
        // Uses the component set globally through DataBindingUtil.setDefaultComponent, which is
        // null unless one was installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentYuzhouBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_yuzhou, so the binding created for
        // it is a subclass of this type.
        return (FragmentYuzhouBinding) ViewDataBinding.bind(component, view, R.layout.fragment_yuzhou);
    }

}
