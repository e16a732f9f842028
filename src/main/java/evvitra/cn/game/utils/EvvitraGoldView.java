/*
 * Draws the gold bitmap scaled to the view and tints it with the gold color from a moving wave
 * line up to the top, so the untinted lower part shows the level. setWava sets the level and
 * starts the animation; onDraw builds the wave path, composites it onto the bitmap with SRC_ATOP
 * inside a saved layer, and calls advanceWave, whose invalidate schedules the next frame. The loop
 * continues while running is true and waveY stays above 0; reset and stop end it.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import evvitra.cn.game.R;

public class EvvitraGoldView extends View {
	/*浪的路径*/
	private Path wavePath;
	/*浪高*/
	private float waveHeight;
	/*实例化画笔*/
	private Paint paint;

	private float waveX;
	private float waveY;
	public Bitmap bitmap;
	private double waveRatio;

	public EvvitraGoldView(Context context) {
		this(context, null);
	}

	public EvvitraGoldView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EvvitraGoldView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	public void init() {
		wavePath = new Path();
		waveHeight = 30;
		paint = new Paint();
		int color = getResources().getColor(R.color.gold_color);
		paint.setColor(color);
		waveX = -1;
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gold);
	}

	/**
	 * Clears running and marks waveX so the next onDraw recomputes waveY; with running false that
	 * gives viewHeight, so the whole bitmap is tinted again. wavaLevel is kept, so a later setWava
	 * with the same level returns early.
	 */
	public void reset(){
		waveX = -1;
		waveY = 0;
		running = false;
		this.invalidate();
	}

	/**
	 * waveY 0 makes onDraw fill nothing, so the bitmap shows untinted; waveX is left as is, so
	 * this holds until setWava or reset changes it.
	 */
	public void stop(){
		waveY = 0;
		running = false;
		this.invalidate();
	}

	private long startTime = 0;

	private float amplitude = -1;
	private float phaseStep = -1;
	private boolean running = false;
	public int wavaLevel = 0;

	/**
	 * Runs once per frame from onDraw. amplitude swings between about speed and half the width in
	 * steps of 2*speed while phaseStep moves the other way by 0.5. Example with speed 1 and width
	 * 400: amplitude rises 1, 3, … 199; at 199 the next step would pass 200, so it turns and falls
	 * to 197.
	 */
	public void advanceWave() {
		if (!running) return;
		// 本次调整前的方向
		boolean last = rising;
		if (!rising && (amplitude - (2*speed) < speed)) {
			rising = true;
		}
		if (rising && (amplitude + (2*speed) > viewWidth / 2)) {
			rising = false;
		}
		// True on any change of direction; phase then counts 1 to 4 and wraps back to 1.
		if ((!rising && rising != last) || (rising && rising != last)) {
			if(phase == 4){
				phase = 0;
			}
			phase ++;
		}
		if (rising) {
			amplitude += (2*speed);
			phaseStep -= .5;
		} else {
			amplitude -= (2*speed);
			phaseStep += .5;
		}

		this.invalidate();
	}

	private boolean rising = true;
	private int phase = 0;
	private int speed = 1;
	private long viewWidth;
	private long viewHeight;
	private int saveLayerId;

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);//定义画笔   设置抗锯齿
		paint.setAntiAlias(true);
		viewWidth = canvas.getWidth();
		viewHeight = canvas.getHeight();
		// waveX of -1 only marks that waveY must be recomputed here: from waveRatio while running,
		// otherwise viewHeight, which tints the whole bitmap.
		if (waveX == -1) {
			waveX = viewWidth / 2;
			waveY = running ? (float) ((1 - waveRatio) * viewHeight) : viewHeight;
		}
		if (amplitude < 0) {
			amplitude = 1;
			phaseStep = viewHeight / 8 - 1;
		}
		waveHeight = viewHeight / 4;
		wavePath.reset();
		// The layer makes SRC_ATOP compose against the bitmap alone, not against what lies beneath
		// the view.
		saveLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
				| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, (int) viewWidth, (int) viewHeight), paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		halfWidth = viewWidth / 2;
		// The path runs from the bottom-left up the left edge to the wave, across it, then along
		// the top and closed, so it fills the band from the wave up to the top. At waveY equal to
		// the height that is the whole view; at 0 it encloses nothing.
		wavePath.moveTo(0, viewHeight);
		if (waveY == viewHeight) {
			wavePath.lineTo(viewWidth, viewHeight);
		} else if (waveY == 0){
			wavePath.lineTo(0, 0);
		} else {
			// Phases 2 and 3 swap the signs of the control-point offsets, mirroring which half of
			// the wave bulges up.
			if (phase > 0 && (phase % 4 == 2 || phase % 4 == 3)) {
				wavePath.lineTo(0, (float) waveY);
				wavePath.cubicTo(
						0,
						(float) (waveY),
						amplitude,
						(float) (rising ? (waveY) - phaseStep : (waveY) + phaseStep),
						viewWidth / 2, (float) (waveY)
						);
				wavePath.cubicTo(
						viewWidth / 2,
						(float) (waveY),
						viewWidth - amplitude,
						(float) (rising ? (waveY) + phaseStep : (waveY) - phaseStep),
						viewWidth, (float) (waveY)
						);
			} else {
				wavePath.lineTo(0, (float) waveY);
				wavePath.cubicTo(
						0,
						(float) (waveY),
						amplitude,
						(float) (rising ? (waveY) + phaseStep : (waveY)-phaseStep),
						viewWidth / 2, (float) (waveY)
						);
				wavePath.cubicTo(
						viewWidth / 2,
						(float) (waveY),
						viewWidth - amplitude,
						(float) (rising ? (waveY) - phaseStep : (waveY)+phaseStep),
						viewWidth, (float) (waveY)
						);
			}
		}
		wavePath.lineTo(viewWidth, 0);
		wavePath.lineTo(0, 0);
		wavePath.close();
		canvas.drawPath(wavePath, paint);
		paint.setXfermode(null);
		if (waveY <= 0) {
			running = false;
		} else {
			advanceWave();
		}
	}

	/**
	 * 半个浪的宽度
	 */
	private float halfWidth;

	/**
	 * Values outside 0..100 and the current level are ignored, so 0 only acts after another level.
	 * Level 100 stops the loop with waveY 0, showing the bitmap untinted; level 0 still runs with
	 * ratio 0, putting waveY at the full height.
	 */
	public void setWava(int wava) {
		Log.e("EvvitraGoldView","setWava="+wava);
		if(wava<0||wava>100){//不合法的值
			return;
		}
		if(wavaLevel==wava){
			return;
		}
		wavaLevel=wava;
		Log.e("EvvitraGoldView","start="+wava);
		if(wavaLevel==0){
			waveX = -1;
			waveY = 0;
		}
		if(wavaLevel>=100){
			running = false;
			waveY = 0;
			this.invalidate();
		}else {
			running = true;
			// Example: level 40 gives a ratio of 0.4 and puts waveY at 0.6 of the height.
			// viewHeight is 0 until the first onDraw, so any level set before then gives waveY 0
			// until the first onDraw recomputes it from waveRatio.
			waveRatio=wavaLevel*0.01*100/100;
			waveY = (float) ((1-waveRatio)*viewHeight);
			this.invalidate();
		}
	}
}
