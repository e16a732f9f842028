/*
 * Draws a round badge showing a background, a border and a label, and counts down in whole
 * seconds. start sets the count to five and posts a tick on the main looper. Each tick lowers the
 * count and redraws. While the count is above zero, a tick calls onTick and posts itself again a
 * second later; the tick that reaches zero calls onFinish and schedules nothing more. Detaching
 * the view removes a pending tick. Colours, border width, text and text size come from XML
 * attributes, which are read once in the constructor.
 */
package evvitra.cn.inm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开屏跳过按钮：圆形，倒计时结束回调
 */
public class CountDownView extends View {
    //倒计时秒数
    private static final int COUNT_DOWN_SECONDS = 5;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handler is bound to the main looper, so ticks run on the UI thread, where invalidate may
     * be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String text;
    /**
     * remaining is zero before start, so until then the label is the plain text.
     */
    private int remaining;
    private CountDownTimerListener countDownTimerListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace from start with 5: the ticks at 1 to 4 seconds give 4, 3, 2 and 1, each
            // calling onTick. The tick at 5 seconds gives 0 and calls onFinish.
            remaining--;
            invalidate();
            if (remaining > 0) {
                if (countDownTimerListener != null) {
                    countDownTimerListener.onTick();
                }
                handler.postDelayed(this, 1000);
            } else if (countDownTimerListener != null) {
                countDownTimerListener.onFinish();
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the one-argument constructor attrs is null, so every value below takes its default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        backgroundPaint.setColor(array.getColor(R.styleable.CountDownView_background_color, Color.GRAY));
        borderPaint.setColor(array.getColor(R.styleable.CountDownView_border_color, Color.WHITE));
        borderPaint.setStyle(Paint.Style.STROKE);
        // The defaults of 2 for the border and 30 for the text size are raw pixels, because
        // getDimension returns them unconverted.
        borderPaint.setStrokeWidth(array.getDimension(R.styleable.CountDownView_border_width, 2));
        text = array.getString(R.styleable.CountDownView_text);
        textPaint.setColor(array.getColor(R.styleable.CountDownView_text_color, Color.WHITE));
        textPaint.setTextSize(array.getDimension(R.styleable.CountDownView_text_size, 30));
        textPaint.setTextAlign(Paint.Align.CENTER);
        array.recycle();
    }

    public void setCountDownTimerListener(CountDownTimerListener countDownTimerListener) {
        this.countDownTimerListener = countDownTimerListener;
    }

    public void start() {
        // Clearing a pending tick first means a second start restarts the count, instead of
        // running two chains that would lower it twice per second.
        handler.removeCallbacks(tick);
        remaining = COUNT_DOWN_SECONDS;
        invalidate();
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a pending tick would keep firing after the view is gone. As a result, no
        // onFinish is delivered for a detached view.
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full stroke width is taken off so the border stays inside the view. For example, a
        // 100 by 80 view with a stroke of 2 gives a radius of 40 - 2 = 38.
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, backgroundPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        // With text "Skip" and 3 left, the label is "Skip 3", and a null text counts as empty. At
        // zero the label is the text alone, which may be null, and then nothing is drawn.
        String label = remaining > 0 ? (text == null ? "" : text) + " " + remaining : text;
        if (label != null) {
            // ascent is negative and descent positive, so taking away half their sum centres the
            // glyphs on the middle line. For example, ascent -28 and descent 7 move the baseline
            // 10.5 px below the centre.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(label, getWidth() / 2f, y, textPaint);
        }
    }

    public interface CountDownTimerListener {
        void onTick();

        void onFinish();
    }
}
