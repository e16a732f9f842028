package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ConstellationDetailView;
import cn.teldero.xingyunweather.view.components.CustomImageView;
import cn.teldero.xingyunweather.view.components.LineCircleChart;

/**
 * Abstract: mViewModel is a bindable variable set through a subclass's setViewModel.
 */
public abstract class WeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LineCircleChart tempChart;

  @NonNull
  public final LineCircleChart humidityChart;

  @NonNull
  public final LineCircleChart windChart;

  @Bindable
  public ConstellationDetailView mViewModel;

  /**
   * Fourteen views are accepted but only eight are kept as fields. All must still be passed in
   * exactly this order, with windChart last.
   */
  public WeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, CustomImageView headerIcon, CustomImageView ivPushRound,
      LinearLayout layoutOfItem, LinearLayout firstRow, LinearLayout secondRow,
      RelativeLayout headerLayout, LinearLayout footerLayout, LineCircleChart tempChart,
      LineCircleChart humidityChart, ScrollView refreshLayout, TextView txtOfLoseTime, TextView txtType,
      LineCircleChart windChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.tempChart = tempChart;
    this.humidityChart = humidityChart;
    this.windChart = windChart;
  }

  public abstract void setViewModel(@Nullable ConstellationDetailView viewModel);
}
