/*
 * Declares typed view references and one bindable model for the fragment_star layout, plus static
 * helpers that attach a binding to a view that has already been inflated. Both bind overloads end
 * in ViewDataBinding.bind with that layout id, and the one-argument form supplies
 * DataBindingUtil's default component. The constructor only assigns views, and a concrete subclass
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ConstellationViewModel;
import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.view.components.CustomScrollView;
import cn.teldero.xingyunweather.view.components.LineCircleChart;
import cn.teldero.xingyunweather.view.components.VerticalSwipeRefreshLayout;

/**
 * Binding for the fragment_star layout. It exposes a panel, the love, money and work star rows
 * with their LineCircleCharts, a footer and the refresh and scroll containers. The view model is
 * its only bindable variable.
 */
public abstract class StarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout firstPanel;
    @NonNull
    public final LinearLayout loveStarLayout;
    @NonNull
    public final LinearLayout moneyStarLayout;
    @NonNull
    public final LinearLayout workStarLayout;
    @NonNull
    public final LineCircleChart loveChart;
    @NonNull
    public final LineCircleChart moneyChart;
    @NonNull
    public final VerticalSwipeRefreshLayout refreshLayout;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LineCircleChart workChart;
    @Bindable
    public ConstellationViewModel viewModel;

    /**
     * Passes the component, root and local field count to ViewDataBinding before storing the
     * twelve views in final fields.
     */
    public StarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, LinearLayout firstPanel, LinearLayout loveStarLayout, LinearLayout moneyStarLayout, LinearLayout workStarLayout, LineCircleChart loveChart, LineCircleChart moneyChart, VerticalSwipeRefreshLayout refreshLayout, CustomScrollView scrollView, LinearLayout footerPanel, TextView titleText, LineCircleChart workChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstPanel = firstPanel;
        this.loveStarLayout = loveStarLayout;
        this.moneyStarLayout = moneyStarLayout;
        this.workStarLayout = workStarLayout;
        this.loveChart = loveChart;
        this.moneyChart = moneyChart;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.footerPanel = footerPanel;
        this.titleText = titleText;
        this.workChart = workChart;
    }

    /**
     * Uses whatever component DataBindingUtil currently holds as its default.
     */
    public static StarFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind looks up the binding for R.layout.fragment_star and the result is cast
     * to this type, so view must be the root of that layout.
     */
    @Deprecated
    public static StarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return ((StarFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_star));
    }

    /**
     * Abstract, so what happens on set, including for null, comes from the subclass.
     */
    public abstract void setViewModel(@Nullable ConstellationViewModel viewModel);
}
