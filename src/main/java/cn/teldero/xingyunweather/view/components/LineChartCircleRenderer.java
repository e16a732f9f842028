package cn.teldero.xingyunweather.view.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the circle only on the points whose positions are in circlePoints. The list is static, so
 * it is shared by every chart and the last setCirclePoints call wins.
 */
public class LineChartCircleRenderer extends LineChartRenderer {

    private static List<Integer> circlePoints = new ArrayList<>();

    public LineChartCircleRenderer(LineChart chart) {
        super(chart);
    }

    public static void setCirclePoints(List<Integer> points) {
        // Keeps the caller's list for every chart, not a copy, so later changes to it show on the
        // next draw.
        circlePoints = points;
    }

    @Override
    public void drawCircles(Canvas canvas) {
        // The same positions apply to every data set that has circles enabled.
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawCirclesEnabled()) {
                continue;
            }
            for (int index : circlePoints) {
                // A position past the end of this set is skipped.
                if (index >= 0 && index < set.getEntryCount()) {
                    drawCircle(canvas, set, index);
                }
            }
        }
    }
}
