// Stand-in for MPAndroidChart: what every part of a chart (axis, legend) has.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    protected int mTextColor = Color.BLACK;

    /** In dp. */
    protected float mTextSize = 10f;

    /** In dp. */
    protected float mXOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Stores the size as given, in dp; MPAndroidChart clamps it to 6–24 dp and stores it in
     * pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }
}
