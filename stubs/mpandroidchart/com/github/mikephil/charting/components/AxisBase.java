// Stand-in for MPAndroidChart: an axis with its range, labels, grid and line.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    /**
     * Axis labels here read like "5.0"; MPAndroidChart's default axis formatter picks the number
     * of decimals from the label step.
     */
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();

    private ValueFormatter mValueFormatter;

    private boolean mDrawGridLines = true;

    private boolean mDrawAxisLine = true;

    private int mLabelCount = 6;

    private boolean mForceLabels;

    private boolean mCustomAxisMin;

    private boolean mCustomAxisMax;

    protected float mAxisMinimum;

    protected float mAxisMaximum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /**
     * With force set, exactly count labels are spread evenly from the minimum to the maximum;
     * otherwise count only sets the rough number of labels at round steps.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * Takes the range from the data where no minimum or maximum was set; an empty range is
     * widened by one on each side.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /**
     * The values that get a label (and a grid line), from the minimum up.
     */
    public float[] getLabelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = mAxisMinimum + i * range / (mLabelCount - 1);
            }
            return values;
        }
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.ceil(raw / magnitude) * magnitude;
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int n = (int) Math.floor((mAxisMaximum - first) / interval + 1e-6) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }
}
