package cn.teldero.xingyunweather.view.components;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * A line chart that marks only the chosen points with a circle (see LineChartCircleRenderer).
 */
public class LineCircleChart extends LineChart {

    public LineCircleChart(Context context) {
        super(context);
    }

    public LineCircleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineCircleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called while the chart is constructed, so every instance draws with the circle renderer.
     */
    @Override
    protected void init() {
        // super.init installs the default renderer, so the replacement must come after it.
        super.init();
        mRenderer = new LineChartCircleRenderer(this);
    }
}
