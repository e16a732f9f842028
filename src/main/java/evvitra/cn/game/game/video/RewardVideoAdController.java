/*
 * Loads a rewarded video from one of several sources chosen by the bean's vsdk value, then lets
 * the caller check readiness and play it. The shared controller from getInstance() holds at most
 * one BaseRewardVideo delegate. The expected order is setSize, loadRewardVideo, isReady, show, and
 * finally destroy. The values "13", "17" and "18" build delegates that load with the caller's
 * listener and the stored size. The value "19" goes through VideoManager and relays its callbacks,
 * leaving no delegate. Each load that passes validation destroys the previous delegate first.
 */
package evvitra.cn.game.game.video;

import android.app.Activity;
import android.text.TextUtils;

import evvitra.cn.game.a.c.RewardVideoAdapter;
import evvitra.cn.game.ad.base.BaseRewardVideo;
import evvitra.cn.game.game.javabean.GameAdJavaBean;
import evvitra.cn.game.gdt.GdtRewardVideoManager;
import evvitra.cn.game.kuaishou.KsRewardAdapter;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.manager.video.VideoManager;

public class RewardVideoAdController {

    /**
     * Public and static; it is set by getInstance() and cleared by destroy().
     */
    public static RewardVideoAdController instance;
    private static final String TAG = "a";
    private BaseRewardVideo adDelegate;
    private int playStatus = 0;
    private boolean rewardGranted = false;
    private int lastStatus = -1;
    private String tagScene;

    public static synchronized RewardVideoAdController getInstance() {
        if (instance == null) {
            instance = new RewardVideoAdController();
        }
        return instance;
    }

    /**
     * Returns false when no delegate exists. This includes after a "19" load or an unrecognised
     * vsdk, because the old delegate is destroyed before the source is chosen.
     */
    public boolean isReady() {
        if (adDelegate != null) {
            return adDelegate.isReady();
        } else {
            return false;
        }

    }

    /**
     * Does nothing without a delegate, so this method does not start playback for the "19" source.
     */
    public void show() {
        if (adDelegate != null) {
            adDelegate.onShow();
        }
    }

    /**
     * Destroys the delegate, drops the stored listener and clears the shared instance, so the next
     * getInstance() returns a new controller.
     */
    public void destroy() {
        if (adDelegate != null) {
            adDelegate.onDestroy();
            adDelegate = null;

        }
        if (listener != null) {
            listener = null;
        }
        instance = null;
    }

    private int width;
    private int height;

    /**
     * Read only when a delegate's loadRewardVideo is called, so it must be set before
     * loadRewardVideo.
     */
    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    private EvvitraRewardViewListener listener;


    private Activity activity;
    private long startTime;

    public void loadRewardVideo(final Activity activity, String reward_tagId, GameAdJavaBean game, final EvvitraRewardViewListener listener) {
        this.listener = listener;
        this.activity = activity;
        // Per-load state is reset before any validation, so even a rejected request leaves these
        // values cleared.
        rewardGranted = false;
        playStatus = 0;
        startTime = 0L;
        tagScene = "";
        if (game == null) {
            if (listener != null) {
                listener.onRewardVideoRequestFailed("", 10, "广告位ID无效");
            }
            return;
        }

        // The tag ID comes from Htagid only when reward_tagId equals "h"; any other value,
        // including null, uses Tagid. For example, "h" with an empty Htagid fails with code 10
        // even when Tagid is set.
        String tagId = null;
        if (reward_tagId != null) {
            if (reward_tagId.equals("h")) {
                tagId = game.getHtagid();
            } else {
                tagId = game.getTagid();
            }
        } else {
            tagId = game.getTagid();
        }


        if (TextUtils.isEmpty(tagId)) {
            if (listener != null) {
                listener.onRewardVideoRequestFailed(tagId, 10, "广告位ID无效");
            }
            return;
        }
        // The previous delegate is destroyed only after the tag ID passes. A request rejected
        // above therefore leaves the earlier delegate in place for isReady and show.
        if (adDelegate != null) {
            adDelegate.onDestroy();
            adDelegate = null;
        }

        switch (game.getVsdk()) {
            case "17":
                adDelegate = new GdtRewardVideoManager(activity, tagId, game.getAppid());
                break;
            case "13":
                adDelegate = new RewardVideoAdapter(activity, tagId);
                break;
            case "18":
                adDelegate = new KsRewardAdapter(activity, tagId, game.getAppid());
                break;
            case "19":
                // The relay forwards each callback to the final listener parameter, not the field,
                // so destroy() clearing the field does not stop these callbacks.
                VideoManager.getInstance().getEvviTraVideoView(activity, tagId, new EvvitraRewardViewListener() {
                    @Override
                    public void onRewardVideoCached(String tagId) {
                        listener.onRewardVideoCached(tagId);
                    }

                    @Override
                    public void onRewardVideoRequestFailed(String tagId, int code, String errorMsg) {
                        listener.onRewardVideoRequestFailed(tagId, code, errorMsg);
                    }

                    @Override
                    public void onRewardVideoPlayStart(String tagId) {
                        listener.onRewardVideoPlayStart(tagId);
                    }

                    @Override
                    public void onRewardVideoVerify(String tagId) {
                        listener.onRewardVideoVerify(tagId);
                    }

                    @Override
                    public void onRewardVideoFinish(String tagId) {
                        listener.onRewardVideoFinish(tagId);
                    }

                    @Override
                    public void onRewardVideoPlayFailed(String tagId, int code, String errorMsg) {
                        listener.onRewardVideoPlayFailed(tagId, code, errorMsg);
                    }

                    @Override
                    public void onRewardVideoClicked(String tagId) {
                        listener.onRewardVideoClicked(tagId);
                    }

                    @Override
                    public void onRewardVideoClosed(String tagId) {
                        listener.onRewardVideoClosed(tagId);
                    }
                });
                // Returns with adDelegate already null, so isReady() stays false for this source.
                return;
            default:
                // Any vsdk value other than "13", "17", "18" or "19" reports code 102. Since
                // adDelegate was cleared above, nothing is loaded.
                if (listener != null) {
                    listener.onRewardVideoRequestFailed(tagId, 102, "暂无广告");
                }
        }
        // For "13", "17" and "18", loading starts here with the caller's listener and the size
        // stored by setSize.
        if (adDelegate != null) {
            adDelegate.loadRewardVideo(listener, width, height);
        }

    }

}
