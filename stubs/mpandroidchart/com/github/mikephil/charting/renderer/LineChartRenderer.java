// Stand-in for MPAndroidChart: draws the lines, fills, circles and values of a line chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChartRenderer {

    /** How far the control points of a cubic curve reach towards the neighbouring points. */
    private static final float CUBIC_INTENSITY = 0.2f;

    protected final LineChart mChart;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart) {
        mChart = chart;
    }

    /**
     * Skips only empty sets; the library also skips sets that are not visible.
     */
    public void drawData(Canvas canvas) {
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = linePath(set);
            if (set.isDrawFilledEnabled()) {
                drawFilled(canvas, set, line);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(mChart.dpToPx(set.getLineWidth()));
            canvas.drawPath(line, mRenderPaint);
        }
    }

    /**
     * Every point of each data set that draws circles.
     */
    public void drawCircles(Canvas canvas) {
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawCirclesEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                drawCircle(canvas, set, i);
            }
        }
    }

    public void drawValues(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Value text is fixed at 9 dp in the line colour and printed with String.valueOf; the
        // library takes the size, colour and formatter from each data set.
        paint.setTextSize(mChart.dpToPx(9f));
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = mChart.getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
                float above = mChart.dpToPx(set.getCircleRadius() + 4f);
                canvas.drawText(String.valueOf(e.getY()), p[0], p[1] - above, paint);
            }
        }
    }

    /**
     * One point: a circle in the circle colour with a hole in the hole colour.
     */
    protected void drawCircle(Canvas canvas, ILineDataSet set, int index) {
        Entry e = set.getEntryForIndex(index);
        float[] p = mChart.getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(set.getCircleColor());
        canvas.drawCircle(p[0], p[1], mChart.dpToPx(set.getCircleRadius()), mRenderPaint);
        if (set.getCircleHoleRadius() > 0f && set.getCircleHoleRadius() < set.getCircleRadius()) {
            mRenderPaint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(p[0], p[1], mChart.dpToPx(set.getCircleHoleRadius()), mRenderPaint);
        }
    }

    private Path linePath(ILineDataSet set) {
        int n = set.getEntryCount();
        float[][] points = new float[n][];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            points[i] = mChart.getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
        }
        Path path = new Path();
        path.moveTo(points[0][0], points[0][1]);
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float[] before = points[Math.max(i - 2, 0)];
                float[] prev = points[i - 1];
                float[] cur = points[i];
                float[] next = points[Math.min(i + 1, n - 1)];
                path.cubicTo(prev[0] + (cur[0] - before[0]) * CUBIC_INTENSITY,
                        prev[1] + (cur[1] - before[1]) * CUBIC_INTENSITY,
                        cur[0] - (next[0] - prev[0]) * CUBIC_INTENSITY,
                        cur[1] - (next[1] - prev[1]) * CUBIC_INTENSITY,
                        cur[0], cur[1]);
            } else {
                path.lineTo(points[i][0], points[i][1]);
            }
        }
        return path;
    }

    /**
     * The area between the line and the bottom of the plot: the fill drawable clipped to it, or
     * the line colour made faint.
     */
    private void drawFilled(Canvas canvas, ILineDataSet set, Path line) {
        RectF content = mChart.getContentRect();
        Entry first = set.getEntryForIndex(0);
        Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
        float firstX = mChart.getPixelForValues(first.getX(), first.getY(), set.getAxisDependency())[0];
        float lastX = mChart.getPixelForValues(last.getX(), last.getY(), set.getAxisDependency())[0];
        Path fill = new Path(line);
        fill.lineTo(lastX, content.bottom);
        fill.lineTo(firstX, content.bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            // Fills with the line colour at alpha 85; the library uses the data set's own fill
            // colour and fill alpha, 85 by default.
            mRenderPaint.setColor(Color.argb(85, Color.red(set.getColor()), Color.green(set.getColor()),
                    Color.blue(set.getColor())));
            canvas.drawPath(fill, mRenderPaint);
        }
    }
}
