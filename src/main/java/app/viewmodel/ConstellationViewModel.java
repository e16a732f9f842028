/*
 * Drives a constellation screen. It fetches one constellation's data by name from the mall service
 * and publishes the text parts through ObservableFields for data binding. The love, money and work
 * sections are built by hand as five-star rows and line charts. The loading flag is shared by
 * requestData, refresh and stopRefreshing, so the swipe spinner stops only when no request is in
 * flight. Clicks go to the ConstellationCallback, some after a statistics event is tracked. The
 * constructor needs a usable binding because initViews wires the refresh and scroll listeners on
 * it.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.model.entity.BaseEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationEntity;
import cn.teldero.xingyunweather.model.entity.ConstellationIndexEntity;
import cn.teldero.xingyunweather.service.WeatherService;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.CustomScrollView;
import cn.teldero.xingyunweather.view.components.LineChartCircleRenderer;
import cn.teldero.xingyunweather.view.components.LineCircleChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.StarFragmentBinding;
import app.service.ApiClient;
import app.device.util.DeviceUtils;
import app.device.util.JsonBodies;
import app.device.util.PrefsUtil;
import app.device.util.StatsTracker;
import app.ui.callback.ConstellationCallback;
import app.viewmodel.observer.ResponseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ConstellationViewModel {

    public ObservableField<String> totalIndex;
    public StarFragmentBinding binding;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * True from the start of requestData until its observer reports success, failure or login
     * expiry. While it is true, refresh skips new requests and stopRefreshing leaves the spinner
     * on.
     */
    public boolean loading = false;
    public Context context;
    public ConstellationCallback navigator;
    /**
     * Last entity received. It is null until the first success, and pairing and sharing do nothing
     * while it is null.
     */
    public ConstellationEntity constellation;
    public ObservableField<String> color;
    public ObservableField<String> matchSign;
    public ObservableField<String> horoscopeSummary;
    public ObservableField<String> loveSummary;
    public ObservableField<String> moneySummary;
    public ObservableField<String> workSummary;
    /**
     * Set by the scroll listener: GONE at the top, VISIBLE anywhere else. Below API 23 no listener
     * is attached, so it stays GONE.
     */
    public ObservableField<Integer> backToTopVisibility;
    public ObservableField<String> title;

    public ConstellationViewModel(ConstellationCallback navigator, Context context, StarFragmentBinding binding) {
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;
        // Runs after binding is assigned, because initViews reads binding.refreshLayout and
        // binding.scrollView.
        initViews();
    }
    /**
     * 按星座名请求数据
     */
    public void requestByName(String cons) {
        // A non-empty name makes bindEntity receive firstLoad false, so this path never starts
        // WeatherService.
        requestData(cons);
    }

    public void onClickPair(View view) {
        // Pairing needs both a title, which is set only after a successful load, and a loaded
        // entity with a match sign.
        if (!TextUtils.isEmpty(title.get())) {
            if(constellation!=null&&constellation.getQfCons()!=null) {
                navigator.onStarPairingRequested(title.get(), constellation.getQfCons());
            }
        }
    }

    public void onClickShare(View view) {
        // The event is tracked before the null check, so clicks made before any data arrives are
        // still counted.
        StatsTracker.getInstance(context).track("1004", "xy_xy", null, null, "" + System.currentTimeMillis());
        if (constellation != null) {
            navigator.onShareRequested(constellation);
        }
    }


    public void onClickChooseStar(View view) {
        // title stays empty until the first successful load, so the picker cannot open earlier.
        if (!TextUtils.isEmpty(title.get())) {
            navigator.onStarPickerRequested(title.get());
        }
    }

    /**
     * 请求网络数据
     */

    public final void requestData(String cons) {
        // Set before subscribing so that a refresh arriving meanwhile sees a request in flight.
        loading = true;
        io.reactivex.Observable observable = ApiClient.getMallService().getConstellation(cons, JsonBodies.signParams(new TreeMap<>()));
        // Created lazily on the first request; every later request adds its subscription to the
        // same container.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        // Work runs on the io scheduler and results arrive on the main thread, which lets the
        // callbacks below touch views directly.
        disposables.add((io.reactivex.disposables.Disposable) observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // This local shadows the field; the next line stores it so pairing and
                        // sharing can use it.
                        ConstellationEntity constellation = (ConstellationEntity) data.getData();
                        ConstellationViewModel.this.constellation = constellation;
                        // firstLoad is true whenever cons is null or empty. That includes every
                        // refresh, since refresh passes null, so each refresh also reaches the
                        // service start in bindEntity.
                        bindEntity(TextUtils.isEmpty(cons), constellation);
                        // loading must be cleared before stopRefreshing, which does nothing while
                        // loading is true.
                        loading = false;
                        binding.scrollView.smoothScrollTo(0, 0);
                        stopRefreshing();
                    }

                    @Override
                    public void onLoginExpired() {
                        // Expiry and failure also clear loading and stop the spinner, so the
                        // screen never stays stuck refreshing; the previous data is kept.
                        loading = false;
                        stopRefreshing();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        loading = false;
                        stopRefreshing();
                    }
                }));
    }

    /**
     * 绑定数据
     */
    public final void bindEntity(boolean firstLoad, ConstellationEntity data) {
        title.set(data.getConsName());
        totalIndex.set(data.getTotalIndex());
        // Also copies the total index into a shared static field, where code outside this class
        // can read it.
        AdConstants.constellationTotalIndex = data.getTotalIndex();
        if (firstLoad) {
            Intent intent = new Intent(context, WeatherService.class);
            // API 26 and above require startForegroundService for a background start. Any
            // exception from either call is swallowed, so a refused start goes unnoticed here.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    context.startForegroundService(intent);
                } catch (Exception e) {

                }
            } else {
                try {
                    context.startService(intent);
                } catch (Exception e) {

                }
            }
        }
        // replace removes every occurrence of the character, not only a trailing one.
        color.set(data.getColor().replace("色", ""));
        matchSign.set(data.getQfCons().replace("座", ""));
        horoscopeSummary.set(data.getSummary());
        loveSummary.set(data.getLoveSummary());
        moneySummary.set(data.getMoneySummary());
        workSummary.set(data.getWorkSummary());
        // Clears the stars from earlier bindings so repeated loads do not pile up icons.
        binding.loveStarLayout.removeAllViews();
        // If no entry is marked today, the first entry is used.
        int todayLoveIndex = 0;
        for (int i = 0; i < data.getLoveIndex().size(); i++) {
            if (data.getLoveIndex().get(i).isToday()) {
                todayLoveIndex = i;
                break;
            }
        }
        // A non-numeric index or an empty list throws before any star is added. The row stays
        // empty and the chart keeps its old data.
        try {
            // Integer division by 20 gives the lit-star count: "80" gives 4, "99" gives 4, "100"
            // gives 5 and "19" gives 0.
            int start = Integer.parseInt(data.getLoveIndex().get(todayLoveIndex).getIndex()) / 20;
            for (int l = 0; l < start; l++) {
                ImageView imageView = new CustomImageView(context);
                imageView.setImageResource(R.drawable.star_on);
                // Each star is 17 by 16 dp with a 3 dp left margin, converted to pixels for this
                // device.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtils.dipToPx(context, 17), DeviceUtils.dipToPx(context, 16));
                binding.loveStarLayout.addView(imageView, layoutParams);
                DeviceUtils.setViewMargins(imageView, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }

            // Unlit stars fill the row up to five: 4 lit adds 1 unlit. A value above 100, such as
            // "120", gives 6 lit and no unlit.
            for (int f = start; f < 5; f++) {
                ImageView imageView = new CustomImageView(context);
                imageView.setImageResource(R.drawable.star_off);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtils.dipToPx(context, 17), DeviceUtils.dipToPx(context, 16));
                binding.loveStarLayout.addView(imageView, layoutParams);
                DeviceUtils.setViewMargins(imageView, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            // Passes today's position so the chart marks that point.
            setupChart(data.getLoveIndex(), binding.loveChart, context.getResources().getColor(R.color.love_line), ContextCompat.getDrawable(context, R.drawable.love_bg), todayLoveIndex);

        } catch (Exception e) {

        }
        // Same steps as the love section, using the money list, row, chart, line color and fill.
        binding.moneyStarLayout.removeAllViews();
        int todayMoneyIndex = 0;
        for (int i = 0; i < data.getMoneyIndex().size(); i++) {
            if (data.getMoneyIndex().get(i).isToday()) {
                todayMoneyIndex = i;
                break;
            }
        }
        try {
            int start = Integer.parseInt(data.getMoneyIndex().get(todayMoneyIndex).getIndex()) / 20;

            for (int l = 0; l < start; l++) {
                ImageView imageView = new CustomImageView(context);
                imageView.setImageResource(R.drawable.star_on);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtils.dipToPx(context, 17), DeviceUtils.dipToPx(context, 16));
                binding.moneyStarLayout.addView(imageView, layoutParams);
                DeviceUtils.setViewMargins(imageView, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            for (int f = start; f < 5; f++) {
                ImageView imageView = new CustomImageView(context);
                imageView.setImageResource(R.drawable.star_off);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtils.dipToPx(context, 17), DeviceUtils.dipToPx(context, 16));
                binding.moneyStarLayout.addView(imageView, layoutParams);
                DeviceUtils.setViewMargins(imageView, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            setupChart(data.getMoneyIndex(), binding.moneyChart, context.getResources().getColor(R.color.money_line), ContextCompat.getDrawable(context, R.drawable.money_bg), todayMoneyIndex);

        } catch (Exception e) {

        }

        // Same steps again for the work list, row, chart, line color and fill.
        binding.workStarLayout.removeAllViews();
        int todayWorkIndex = 0;
        for (int i = 0; i < data.getWorkIndex().size(); i++) {
            if (data.getWorkIndex().get(i).isToday()) {
                todayWorkIndex = i;
                break;
            }
        }
        try {
            int start = Integer.parseInt(data.getWorkIndex().get(todayWorkIndex).getIndex()) / 20;

            for (int l = 0; l < start; l++) {
                ImageView imageView = new CustomImageView(context);
                imageView.setImageResource(R.drawable.star_on);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtils.dipToPx(context, 17), DeviceUtils.dipToPx(context, 16));
                binding.workStarLayout.addView(imageView, layoutParams);
                DeviceUtils.setViewMargins(imageView, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            for (int f = start; f < 5; f++) {
                ImageView imageView = new CustomImageView(context);
                imageView.setImageResource(R.drawable.star_off);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DeviceUtils.dipToPx(context, 17), DeviceUtils.dipToPx(context, 16));
                binding.workStarLayout.addView(imageView, layoutParams);
                DeviceUtils.setViewMargins(imageView, DeviceUtils.dipToPx(context, 3), 0, 0, 0);
            }
            setupChart(data.getWorkIndex(), binding.workChart, context.getResources().getColor(R.color.work_line), ContextCompat.getDrawable(context, R.drawable.work_bg), todayWorkIndex);
        } catch (Exception e) {

        }
    }

    /**
     * 创建图表
     */
    public final void setupChart(ArrayList<ConstellationIndexEntity> indexList, LineCircleChart linearChart, int color, Drawable bg, int index) {
        // Each entry's x is its list position and its y is the index divided by 20 as a float, so
        // "70" plots at 3.5 on the 0 to 5 axis. A non-numeric value throws to the caller's catch.
        List<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < indexList.size(); i++) {
            Entry newentry = new Entry(i, Float.parseFloat(indexList.get(i).getIndex())/20);
            entryList.add(newentry);
        }

        LineDataSet set = new LineDataSet(entryList, "label");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        List<Integer> circlePoints = new ArrayList<>();
        // Only today's position is marked with a circle.
        circlePoints.add(index);
        LineChartCircleRenderer.setCirclePoints(circlePoints);
        // Draws a white ring of 4 dp radius around a 3 dp hole in the line color.
        set.setCircleColor(Color.WHITE);
        set.setDrawCircles(true);
        set.setCircleHoleColor(color);
        set.setCircleRadius(4F);
        set.setCircleHoleRadius(3F);
        set.setLineWidth(1F);
        set.setDrawValues(false);
        // Fills the area under the curve with the section's drawable.
        set.setDrawFilled(true);

        set.setFillDrawable(bg);

        //x轴

        XAxis xAxis = linearChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(12f);

        // Each x value is truncated to an int and used as a position in indexList, so labels show
        // that entry's date text.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return indexList.get(index).getDateDesc();
            }
        });


        //y第一条数据轴
        YAxis lAxis = linearChart.getAxisLeft();
        lAxis.setDrawAxisLine(false);
        lAxis.setDrawGridLines(false);
        lAxis.setTextColor(Color.WHITE);
        lAxis.setTextSize(12f);
        // Six forced labels from 0 to 5 give exactly one label per whole star.
        lAxis.setLabelCount(6, true);
        lAxis.setAxisMaximum(5);
        lAxis.setAxisMinimum(0f);
        lAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The 0 label is blanked, so the axis shows only 1 to 5.
                if (value == 0f) {
                    return "";
                }
                int index = (int) value;
                return index + "";
            }
        });
        // Shifts the left-axis labels 18 dp horizontally.
        lAxis.setXOffset(18f);

        //y轴右侧
        YAxis rAxis = linearChart.getAxisRight();
        // The right axis is turned off; only the left axis shows values.
        rAxis.setEnabled(false);

        //图例

        linearChart.getLegend().setEnabled(false);

        //描述

        linearChart.setDescription(null);

        //设置高亮标记

        linearChart.setHighlightPerTapEnabled(false);
        // Tapping and dragging never highlight a point.
        linearChart.setHighlightPerDragEnabled(false);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        LineData d = new LineData(dataSets);
        linearChart.setData(d);
        // Redraws the chart with the new data.
        linearChart.invalidate();
    }

    public void onClickPlaceholder(View view) {

    }

    /**
     * When false, the next refresh skips its request; refresh then sets it back to true.
     */
    public boolean autoRefresh = true;

    /**
     * Suppresses the request of exactly one following refresh call.
     */
    public void disableAutoRefresh() {
        this.autoRefresh = false;
    }

    /**
     * Trace for a manual pull while idle: the spinner is turned on, requestData(null) starts, and
     * stopRefreshing leaves the spinner on because loading is true. If a request is already
     * running or auto-refresh was disabled, no request starts, and the spinner stays on only while
     * a request is in flight.
     */
    public void refresh(boolean manual) {
        if (manual) {
            binding.refreshLayout.setRefreshing(true);
        }
        if (!loading && autoRefresh) {
            requestData(null);
        }
        autoRefresh = true;
        stopRefreshing();
    }

    /**
     * 初始化
     */
    public final void initViews() {
        totalIndex = new ObservableField<>();
        color = new ObservableField<>();
        matchSign = new ObservableField<>();
        horoscopeSummary = new ObservableField<>();
        loveSummary = new ObservableField<>();
        moneySummary = new ObservableField<>();
        workSummary = new ObservableField<>();
        backToTopVisibility = new ObservableField<>();
        title = new ObservableField<>();
        // The spinner cycles through four colors.
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color4);
        // A swipe-down counts as a manual refresh.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        backToTopVisibility.set(View.GONE);
        // The scroll listener is attached only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
                @Override
                public void onNotStartAndEnd() {
                    backToTopVisibility.set(View.VISIBLE);

                }

                @Override
                public void onScrollToStart() {
                    backToTopVisibility.set(View.GONE);
                }

                @Override
                public void onScrollToEnd() {

                    backToTopVisibility.set(View.VISIBLE);
                }
            });

        }
    }

    /**
     * Ends the spinner only when no request is in flight; observer callbacks call this again after
     * they clear loading.
     */
    public final void stopRefreshing() {
        if (!loading) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * A stored non-empty token leads to onFriendListRequested, otherwise onLoginRequested.
     * onClickFriendsLayout follows the same rule.
     */
    public void onClickFriendsButton(View view) {
        StatsTracker.getInstance(context).track("1002", "xy_xy", null, null, "" + System.currentTimeMillis());
        // The default is an empty string, so a missing token and an empty token both lead to
        // login.
        if (!TextUtils.isEmpty(PrefsUtil.getString(context, PrefKeys.tokenKey, ""))) {
            navigator.onFriendListRequested();
        } else {
            navigator.onLoginRequested();
        }
    }

    public void onClickFriendsLayout(View view) {
        // Only the tracked event code differs from onClickFriendsButton.
        StatsTracker.getInstance(context).track("1003", "xy_xy", null, null, "" + System.currentTimeMillis());
        if (!TextUtils.isEmpty(PrefsUtil.getString(context, PrefKeys.tokenKey, ""))) {
            navigator.onFriendListRequested();

        } else {
            navigator.onLoginRequested();
        }
    }

    /**
     * 设置fragment view
     */
    public void setBinding(StarFragmentBinding binding) {
        // Repeats the wiring from initViews on the new binding and resets back-to-top to GONE.
        // Later star rows and charts are built in the new binding.
        this.binding = binding;
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2, R.color.refresh_color3, R.color.refresh_color4);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }
        });
        backToTopVisibility.set(View.GONE);
        if (Build.VERSION.SDK_INT >= 23) {
            binding.scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
                @Override
                public void onNotStartAndEnd() {
                    backToTopVisibility.set(View.VISIBLE);

                }

                @Override
                public void onScrollToStart() {
                    backToTopVisibility.set(View.GONE);
                }

                @Override
                public void onScrollToEnd() {

                    backToTopVisibility.set(View.VISIBLE);
                }
            });

        }
    }
}
