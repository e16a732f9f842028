// Stand-in for MPAndroidChart: a view that draws line data sets over an x axis and two y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Unlike MPAndroidChart's LineChart, this stub handles no touch input, so there is no pinch-zoom,
 * dragging or tap highlighting.
 */
public class LineChart extends View {

    /** Set by init; a subclass puts its own renderer here after calling super.init(). */
    protected LineChartRenderer mRenderer;

    private XAxis mXAxis;

    private YAxis mAxisLeft;

    private YAxis mAxisRight;

    private Legend mLegend;

    private LineData mData;

    private Paint mAxisPaint;

    private Paint mLabelPaint;

    private final RectF mContentRect = new RectF();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(dpToPx(1f));
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderer = new LineChartRenderer(this);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The stand-in draws no description and no highlight, so these settings change nothing.
     */
    public void setDescription(Description description) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /**
     * Only stores the data: axis ranges and the content rect are worked out in onDraw, so the axis
     * minimum and maximum and getPixelForValues reflect the last draw, whereas MPAndroidChart
     * computes ranges and offsets when data is set.
     */
    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * The pixel position of a value pair, on the y axis the data set hangs on.
     */
    public float[] getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        // Returns a two-element array of x and y pixels in this stub, where MPAndroidChart returns
        // an MPPointD.
        YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        float px = mContentRect.left + (x - mXAxis.getAxisMinimum())
                / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContentRect.width();
        float py = mContentRect.bottom - (y - yAxis.getAxisMinimum())
                / (yAxis.getAxisMaximum() - yAxis.getAxisMinimum()) * mContentRect.height();
        return new float[]{px, py};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty data leaves the view blank here, while MPAndroidChart draws its no-data
        // text when the data is null.
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        calculateAxes();
        calculateContentRect();
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        mRenderer.drawData(canvas);
        mRenderer.drawCircles(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
    }

    private void calculateAxes() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] yMin = {Float.MAX_VALUE, Float.MAX_VALUE};
        float[] yMax = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet set : mData.getDataSets()) {
            int side = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin[side] = Math.min(yMin[side], e.getY());
                yMax[side] = Math.max(yMax[side], e.getY());
            }
        }
        // An axis without data of its own takes the other axis's range.
        for (int side = 0; side < 2; side++) {
            if (yMin[side] > yMax[side]) {
                yMin[side] = yMin[1 - side];
                yMax[side] = yMax[1 - side];
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
            yMin[0] = yMin[1] = 0f;
            yMax[0] = yMax[1] = 0f;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin[0], yMax[0]);
        mAxisRight.calculate(yMin[1], yMax[1]);
    }

    /**
     * Leaves room for the labels drawn outside the plot area and for the legend.
     */
    private void calculateContentRect() {
        float pad = dpToPx(8f);
        float left = pad + yLabelRoom(mAxisLeft);
        float right = pad + yLabelRoom(mAxisRight);
        float top = pad;
        float bottom = pad;
        if (mXAxis.isEnabled()) {
            float room = textHeight(mXAxis) + dpToPx(mXAxis.getXOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += room;
            } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += room;
            }
        }
        if (mLegend.isEnabled()) {
            bottom += textHeight(mLegend) + pad;
        }
        mContentRect.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    private float yLabelRoom(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        setLabelPaint(axis);
        float widest = 0f;
        for (float v : axis.getLabelValues()) {
            widest = Math.max(widest, mLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest + dpToPx(axis.getXOffset());
    }

    private float textHeight(ComponentBase component) {
        mLabelPaint.setTextSize(dpToPx(component.getTextSize()));
        return mLabelPaint.descent() - mLabelPaint.ascent();
    }

    private void setLabelPaint(AxisBase axis) {
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(dpToPx(axis.getTextSize()));
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? mContentRect.top : mContentRect.bottom;
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContentRect.left, lineY, mContentRect.right, lineY, mAxisPaint);
        }
        setLabelPaint(mXAxis);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float offset = dpToPx(mXAxis.getXOffset());
        float baseline;
        if (top) {
            baseline = lineY - offset - mLabelPaint.descent();
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            baseline = lineY + offset - mLabelPaint.ascent();
        } else {
            baseline = lineY - offset - mLabelPaint.descent();
        }
        for (float v : mXAxis.getLabelValues()) {
            float x = getPixelForValues(v, 0f, YAxis.AxisDependency.LEFT)[0];
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mAxisPaint);
            }
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), x, baseline, mLabelPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? mContentRect.left : mContentRect.right;
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(lineX, mContentRect.top, lineX, mContentRect.bottom, mAxisPaint);
        }
        setLabelPaint(axis);
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float offset = dpToPx(axis.getXOffset());
        float labelX = left ? lineX - offset : lineX + offset;
        float centre = (mLabelPaint.ascent() + mLabelPaint.descent()) / 2f;
        for (float v : axis.getLabelValues()) {
            float y = getPixelForValues(0f, v, axis.getAxisDependency())[1];
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mAxisPaint);
            }
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), labelX, y - centre, mLabelPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mLabelPaint.setColor(mLegend.getTextColor());
        mLabelPaint.setTextSize(dpToPx(mLegend.getTextSize()));
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        // The colour box is one text line high in this stub, while MPAndroidChart draws a square
        // form of its own size, 8 dp by default.
        float box = mLabelPaint.descent() - mLabelPaint.ascent();
        float baseline = getHeight() - getPaddingBottom() - dpToPx(8f) - mLabelPaint.descent();
        float x = mContentRect.left;
        Paint boxPaint = new Paint();
        for (ILineDataSet set : mData.getDataSets()) {
            boxPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline + mLabelPaint.ascent(), x + box, baseline + mLabelPaint.descent(), boxPaint);
            x += box + dpToPx(4f);
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, baseline, mLabelPaint);
            x += mLabelPaint.measureText(label) + dpToPx(12f);
        }
    }
}
