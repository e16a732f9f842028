// Stand-in for MPAndroidChart: what a renderer reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    /**
     * Takes no index here; the library's getCircleColor(int) gives the colour of one circle.
     */
    int getCircleColor();

    int getCircleHoleColor();

    float getCircleRadius();

    float getCircleHoleRadius();

    boolean isDrawValuesEnabled();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();
}
