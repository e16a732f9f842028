/*
 * One draw ad handed to the host. The adapter registers a load listener and stores the rendered
 * view. When the host sets its express listener, the stored load listener is fired so rendering
 * can start. The load listener must be registered before the host sets its own, or the signal is
 * lost. Setting the express listener again fires the load listener again.
 */
package evvitra.cn.inter.javabean;

import android.view.View;

import evvitra.cn.inter.draw.EvvitraDrawExpressViewListener;
import evvitra.cn.inter.draw.EvvitraDrawLoadListener;

/**
 * 一条 Draw 广告：宿主设置回调后才渲染
 */
public class NativeDrawAd {
    private EvvitraDrawLoadListener evvitraDrawLoadListener;
    private EvvitraDrawExpressViewListener drawExpressViewListener;
    private View view;

    public void setEvvitraDrawLoadListener(EvvitraDrawLoadListener evvitraDrawLoadListener) {
        this.evvitraDrawLoadListener = evvitraDrawLoadListener;
    }

    public EvvitraDrawExpressViewListener getDrawExpressViewListener() {
        return drawExpressViewListener;
    }

    /**
     * 宿主设置回调并开始渲染
     */
    public void setDrawExpressViewListener(EvvitraDrawExpressViewListener listener) {
        this.drawExpressViewListener = listener;
        // If no load listener is set yet, the host's listener is only stored, and nothing fires
        // later by itself.
        if (evvitraDrawLoadListener != null) {
            evvitraDrawLoadListener.onNativeLoadListener();
        }
    }

    public View getView() {
        return view;
    }

    /**
     * The view set here is the one getView hands back; until then getView returns null.
     */
    public void setView(View view) {
        this.view = view;
    }
}
