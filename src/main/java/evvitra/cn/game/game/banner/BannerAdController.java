/*
 * Picks one ad source for a banner slot from the bean's vsdk value, shows it in a caller-supplied
 * container, and reports outcomes through an EvvitraBannerViewListener. Callers share one
 * controller from getInstance() and call setSize and setContainer before loadBanner, because
 * loadBanner reads the stored container, width and height. The values "13" and "17" build a
 * BaseAdView delegate, which is then asked to show the banner. The value "19" hands the work to
 * BannerManager and relays its callbacks. destroy() releases whatever was built and clears the
 * shared instance, so the next getInstance() creates a fresh controller.
 */
package evvitra.cn.game.game.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import evvitra.cn.game.a.c.TtAdAdapter;
import evvitra.cn.game.ad.base.BaseAdView;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.gdt.GdtAdAdapter;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.manager.banner.BannerManager;

public class BannerAdController {
    private static final String TAG = "a";
    /**
     * Created lazily by the synchronized getInstance() and cleared by destroy(). The chaining
     * setters and loadBanner return this field, not this.
     */
    private static BannerAdController instance;
    /**
     * Assigned only by the "13" and "17" cases. The "19" case keeps bannerManager instead.
     */
    private BaseAdView adDelegate;
    private ViewGroup container;
    private int adWidth;
    private int adHeight;

    private EvvitraBannerViewListener listener;
    private BannerManager bannerManager;
    private int pendingStatus = 0;

    public static synchronized BannerAdController getInstance() {
        if (instance == null) {
            instance = new BannerAdController();
        }
        return instance;
    }

    /**
     * After this runs, a caller still holding the old reference keeps this object, while
     * getInstance() hands out a new one.
     */
    public void destroy() {
        if (adDelegate != null) {
            adDelegate.onDestroy();
            adDelegate = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (bannerManager != null) {
            bannerManager.onDestroy();
        }
        if (instance != null) {
            instance = null;
        }
    }

    private Activity activity;

    /**
     * The stored width and height reach only the delegate's showBanner call. The "19" case sizes
     * itself from the container instead.
     */
    public BannerAdController setSize(int w, int h) {
        this.adWidth = w;
        this.adHeight = h;
        return instance;
    }

    public BannerAdController setContainer(ViewGroup container) {
        this.container = container;
        return instance;
    }

    /**
     * A bean and a container are both required. If either is null, the listener gets code 10 with
     * the bean's tag ID, or an empty string when the bean itself is null. An empty tag ID also
     * gives code 10, before any source is chosen.
     */
    public BannerAdController loadBanner(Activity activity, GameAdJavaBean gameAdJavaBean, EvvitraBannerViewListener listener) {
        pendingStatus = 0;
        this.listener = listener;
        this.activity = activity;
        if (gameAdJavaBean != null && container != null) {
            String tagId = gameAdJavaBean.getTagid();
            if (TextUtils.isEmpty(tagId)) {
                if (listener != null) {
                    listener.onBannerRequestFailed(tagId, 10, "广告位ID无效");
                }
                return instance;
            }
            switch (gameAdJavaBean.getVsdk()) {
                case "13":
                    adDelegate = new TtAdAdapter(activity, tagId);
                    break;
                case "17":
                    adDelegate = new GdtAdAdapter(activity, tagId, gameAdJavaBean.getAppid());
                    break;
                case "19":
                    // The requested image size is the container's current width by a quarter of
                    // that width. For example, a container 1080 pixels wide asks for 1080 x 270.
                    // Before layout, getWidth() is 0, so both sizes are 0.
                    bannerManager = BannerManager.initBanner()
                            .setImageAcceptedSize(container.getWidth(), container.getWidth() / 4)
                            .setAdScalingModel(4097)
                            .setBannerContainer(container)
                            .showBannerView(activity, tagId, new EvvitraBannerViewListener() {

                                @Override
                                public void onBannerRequestSuccess(String tagId, int mHeight, int mCloseHeight) {
                                    listener.onBannerRequestSuccess(tagId, mHeight, mCloseHeight);
                                }

                                @Override
                                public void onBannerRequestFailed(String tagId, int code, String errorMsg) {
                                    listener.onBannerRequestFailed(tagId, code, errorMsg);
                                }

                                @Override
                                public void onBannerShowSuccess(String tagId) {
                                    listener.onBannerShowSuccess(tagId);
                                }

                                @Override
                                public void onBannerShowFailed(String tagId, int code, String errorMsg) {
                                    listener.onBannerShowFailed(tagId, code, errorMsg);
                                }

                                @Override
                                public void onBannerClicked(String tagId) {
                                    listener.onBannerClicked(tagId);
                                }

                                @Override
                                public void onBannerClose(String tagId) {
                                    listener.onBannerClose(tagId);
                                }
                            });
                    // Returns early so the delegate step below is skipped; all results for this
                    // source arrive through the relaying listener.
                    return instance;
                default:
                    // Any vsdk value other than "13", "17" or "19" reports code 102.
                    if (listener != null) {
                        listener.onBannerRequestFailed(tagId, 102, "暂无广告");
                    }
                    break;
            }
            // For "13" and "17", the new delegate receives the container, the stored size and the
            // caller's listener directly.
            if (adDelegate != null) {
                adDelegate.showBanner(container, adWidth, adHeight, listener);
            }

        } else {
            if (listener != null) {
                listener.onBannerRequestFailed(gameAdJavaBean == null ? "" : gameAdJavaBean.getTagid(), 10, "广告位ID无效");
            }
        }
        return instance;
    }
}
