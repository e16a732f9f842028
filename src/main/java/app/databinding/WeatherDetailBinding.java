/*
 * Base binding for a detail screen built on a ConstellationDetailView model. It keeps the back
 * button, three row layouts, the share area and the love, money and work charts, and leaves
 * setViewModel to a subclass.
 */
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

public abstract class WeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LineCircleChart loveChart;

  @NonNull
  public final LineCircleChart moneyChart;

  @NonNull
  public final LineCircleChart workChart;

  @Bindable
  public ConstellationDetailView mViewModel;

  /**
   * Fourteen views are accepted but only eight are kept as fields. All must still be passed in
   * exactly this order, with workChart last.
   */
  public WeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, CustomImageView headerIcon, CustomImageView ivPushRound,
      LinearLayout layoutOfItem, LinearLayout firstRow, LinearLayout secondRow,
      RelativeLayout shareLayout, LinearLayout thirdRow, LineCircleChart loveChart,
      LineCircleChart moneyChart, ScrollView refreshLayout, TextView txtOfLoseTime, TextView txtType,
      LineCircleChart workChart) {
    // Fields are assigned by argument position. Swapping two arguments of the same type, such as
    // the LinearLayouts or the LineCircleCharts, still compiles but stores the wrong view in each
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.shareLayout = shareLayout;
    this.thirdRow = thirdRow;
    this.loveChart = loveChart;
    this.moneyChart = moneyChart;
    this.workChart = workChart;
  }

  public abstract void setViewModel(@Nullable ConstellationDetailView viewModel);
}
