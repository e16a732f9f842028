/*
 * Chooses a spot ad source from the bean's vsdk value, shows it, and reports outcomes to an
 * EvvitraSpotViewListener. One shared controller comes from getInstance(). setSize and
 * setContainer must be called before showSpot, because their values are read only when a delegate
 * is shown. The values "13" and "17" build a BaseAdView delegate that receives the container, size
 * and listener. The value "19" goes through SpotManager with a fixed requested image size and
 * relays its callbacks.
 */
package evvitra.cn.game.game.spot;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import evvitra.cn.game.a.c.TtAdAdapter;
import evvitra.cn.game.ad.base.BaseAdView;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.gdt.GdtAdAdapter;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.manager.spot.SpotManager;

public class SpotAdController {
    private static final String TAG = "a";
    /**
     * Created lazily by the synchronized getInstance(). The setters and most exits of showSpot
     * return this field for chaining.
     */
    private static SpotAdController instance;
    private BaseAdView adDelegate;
    private EvvitraSpotViewListener listener;
    /**
     * Not null-checked in this class; it is passed as-is to the delegate's showSpot.
     */
    private ViewGroup container;

    private int width;

    private int height;

    public static synchronized SpotAdController getInstance() {
        if (instance == null) {
            instance = new SpotAdController();
        }
        return instance;
    }

    /**
     * 设置广告视图的宽高
     *
     * @return 返回单例
     */
    public SpotAdController setSize(int w, int h) {
        this.width = w;
        this.height = h;
        return instance;
    }

    /**
     * 广告的父容器，广告会出现在这里
     *
     * @return 返回单例
     */
    public SpotAdController setContainer(ViewGroup container) {
        this.container = container;
        return instance;
    }

    /**
     * 请求并展示广告，结果通过 listener 回调
     */
    public SpotAdController showSpot(Activity activity, GameAdJavaBean gameBean, EvvitraSpotViewListener listener) {
        this.listener = listener;
        // A null bean reports code 10 with an empty tag ID, and an empty tag ID also reports code
        // 10. Both return this object before any source is chosen.
        if (gameBean == null) {
            if (listener != null) {
                listener.onSpotRequestFailed("", 10, "广告位ID无效");
            }
            return SpotAdController.this;
        }
        String tagId = gameBean.getTagid();
        if (TextUtils.isEmpty(tagId)) {
            if (listener != null) {
                listener.onSpotRequestFailed(tagId, 10, "广告位ID无效");
            }
            return SpotAdController.this;
        }
        switch (gameBean.getVsdk()) {
            case "13":
                adDelegate = new TtAdAdapter(activity, tagId);
                break;
            case "17":
                adDelegate = new GdtAdAdapter(activity, tagId, gameBean.getAppid());
                break;
            case "19":
                // Asks SpotManager for a 600 x 600 image, regardless of the width and height set
                // through setSize.
                SpotManager.initSpot()
                        .setImageAcceptedSize(600, 600)
                        .showSpotView(activity, tagId, new EvvitraSpotViewListener() {
                            @Override
                            public void onSpotRequestSuccess(String tagId, int width, int height, int type) {
                                listener.onSpotRequestSuccess(tagId, width, height, type);
                            }

                            @Override
                            public void onSpotRequestFailed(String tagId, int code, String errorMsg) {
                                listener.onSpotRequestFailed(tagId, code, errorMsg);
                            }

                            @Override
                            public void onSpotShowSuccess(String tagId) {
                                listener.onSpotShowSuccess(tagId);
                            }

                            @Override
                            public void onSpotShowFailed(String tagId, int code, String errorMsg) {
                                listener.onSpotShowFailed(tagId, code, errorMsg);
                            }

                            @Override
                            public void onSpotClicked(String tagId) {
                                listener.onSpotClicked(tagId);
                            }

                            @Override
                            public void onSpotClosed(String tagId) {
                                listener.onSpotClosed(tagId);
                            }
                        });

                // Returns without touching adDelegate; results arrive only through the relaying
                // listener above.
                return instance;
            default:
                // Any vsdk value other than "13", "17" or "19" reports code 102.
                if (listener != null) {
                    listener.onSpotRequestFailed(tagId, 102, "暂无广告");
                }
                break;
        }

        // For "13" and "17", the freshly built delegate gets the container, the stored size and
        // the caller's listener.
        if (adDelegate != null) {
            adDelegate.showSpot(container, width, height, listener);
        }
        return instance;
    }
}
