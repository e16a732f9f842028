/*
 * Clips the image to a rounded rectangle whose corner radius is one eighth of the view's shorter
 * side.
 */
package evvitra.cn.game.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（游戏图标）；setImage 的 trial 为 true 时只圆上方两角，下方留给“试玩”标签
 */
public class EvvitraRoundRectImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private boolean topOnly;

    public EvvitraRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap, boolean trial) {
        this.topOnly = trial;
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 160 by 120 view gives r = 120 / 8 = 15 pixels.
        float r = Math.min(getWidth(), getHeight()) / 8f;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        float bottom = topOnly ? 0 : r;
        // The eight values are x,y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the last four follow bottom.
        path.addRoundRect(rect, new float[]{r, r, r, r, bottom, bottom, bottom, bottom}, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
