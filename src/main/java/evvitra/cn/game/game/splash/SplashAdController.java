/*
 * Chooses a splash ad source from the bean's vsdk value, starts it, and reports outcomes to an
 * EvvitraSplashViewListener. Callers reach one shared controller through getInstance(), set a
 * container (and optionally closeable) before showSplash, call resume() when the host resumes, and
 * call release() when done. The values "13" and "17" create a BaseAdView delegate that draws into
 * the container. The value "19" goes through SplashManager, needs no container, and relays its
 * callbacks.
 */
package evvitra.cn.game.game.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import evvitra.cn.game.a.c.TtAdAdapter;
import evvitra.cn.game.ad.base.BaseAdView;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.gdt.GdtAdAdapter;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.manager.splash.SplashManager;

public class SplashAdController {
    private static final String TAG = "a";
    private static SplashAdController instance;
    private BaseAdView adDelegate;
    private ViewGroup container;
    private int width;
    private int height;
    private ViewGroup.LayoutParams layoutParams;
    private TextView skipView;
    /**
     * Defaults to true and is passed through unchanged to the delegate's showSplash.
     */
    private boolean closeable = true;
    private Class<?> adClass;

    private EvvitraSplashViewListener listener;

    public static synchronized SplashAdController getInstance() {
        if (instance == null) {
            instance = new SplashAdController();
        }
        return instance;
    }

    /**
     * Forwards the host's resume to the current delegate, if one exists.
     */
    public void resume() {
        if (adDelegate != null) {
            adDelegate.onResume();
        }
    }

    /**
     * Empties the container's child views but keeps the reference to it. Because instance is
     * cleared, the next getInstance() builds a new controller.
     */
    public void release() {
        if (adDelegate != null) {
            adDelegate.onDestroy();
            adDelegate = null;
        }
        if (skipView != null) {
            skipView = null;
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (listener != null) {
            listener = null;
        }
        if (instance != null) {
            instance = null;
        }
    }


    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    /**
     * Equivalent to setContainerWithLayout with null layout parameters.
     */
    public void setContainer(ViewGroup container) {
        setContainerWithLayout(container, null);
    }

    public void setContainerWithLayout(ViewGroup container, ViewGroup.LayoutParams params) {
        this.container = container;
        this.layoutParams = params;
    }

    /**
     * Checks run in order: a null bean gives code 10 with an empty tag ID; a missing container
     * gives code 11 unless vsdk is "19"; an empty tag ID gives code 10. Each failure returns
     * before any source is touched.
     */
    public void showSplash(Activity activity, GameAdJavaBean game, EvvitraSplashViewListener listener) {
        this.listener = listener;
        if (game == null) {
            if (listener != null) {
                listener.onSplashRequestFailed("", 10, "广告位ID无效");
            }
            return;
        } else if (!"19".equals(game.getVsdk()) && container == null) {
            if (listener != null) {
                listener.onSplashRequestFailed(game.getTagid(), 11, "广告未添加布局容器");
            }
            return;
        }
        String tagId = game.getTagid();
        if (TextUtils.isEmpty(tagId)) {
            if (listener != null) {
                listener.onSplashRequestFailed(tagId, 10, "广告位ID无效");
            }
            return;
        }
        this.listener = listener;
        switch (game.getVsdk()) {
            case "13":
                adDelegate = new TtAdAdapter(activity, tagId);
                break;
            case "17":
                adDelegate = new GdtAdAdapter(activity, tagId, game.getAppid());
                break;
            case "19":
                // The anonymous listener forwards each callback unchanged to the caller's listener
                // captured from the parameter.
                SplashManager.getInstance().showSplashView(activity, tagId, new EvvitraSplashViewListener() {
                    @Override
                    public void onSplashRequestSuccess(String tagId, int count, int mSkipTime) {
                        listener.onSplashRequestSuccess(tagId, count, mSkipTime);
                    }

                    @Override
                    public void onSplashRequestFailed(String tagId, int code, String errorMsg) {
                        listener.onSplashRequestFailed(tagId, code, errorMsg);
                    }

                    @Override
                    public void onSplashShowSuccess(String tagId) {
                        listener.onSplashShowSuccess(tagId);
                    }

                    @Override
                    public void onSplashShowFailed(String tagId, int code, String errorMsg) {
                        listener.onSplashShowFailed(tagId, code, errorMsg);
                    }

                    @Override
                    public void onSplashClicked(String tagId) {
                        listener.onSplashClicked(tagId);
                    }

                    @Override
                    public void onSplashClosed(String tagId) {
                        listener.onSplashClosed(tagId);
                    }
                });
                // Returns early, so the delegate step below does not run for this source.
                return;
            default:
                // Any vsdk value other than "13", "17" or "19" reports code 102.
                if (listener != null) {
                    listener.onSplashRequestFailed(tagId, 102, "暂无广告");
                }
                break;
        }
        // For "13" and "17", the delegate gets the container, the width and height fields,
        // adClass, the closeable flag and the listener in one call.
        if (adDelegate != null) {
            adDelegate.showSplash(container, width, height, adClass, closeable, listener);
        }
    }

    public boolean loaded = false;
    public boolean finished = false;
}
