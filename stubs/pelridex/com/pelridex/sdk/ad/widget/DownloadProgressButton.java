// Stand-in for the WN ad SDK's download button (com.pelridex.sdk.ad.widget): a text button that fills with the progress.
package com.pelridex.sdk.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DownloadProgressButton extends TextView {

    /** 0 normal, 1 downloading. */
    private int state;
    private float progress;
    private final Paint progressPaint = new Paint();

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(0x40000000);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** Shows the text followed by the percent, e.g. "下载中 25%". */
    public void setProgressText(String text, float progress) {
        this.progress = progress;
        setText(text + " " + (int) progress + "%");
    }

    public void setTextCoverColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 1) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
