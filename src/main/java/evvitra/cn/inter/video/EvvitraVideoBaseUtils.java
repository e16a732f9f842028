/*
 * Reward video adapter contract: initialise with a size and listener, query isReady, show, and
 * pass on pause, resume and destroy.
 */
package evvitra.cn.inter.video;

/**
 * 激励视频适配器实现的接口
 */
public interface EvvitraVideoBaseUtils {
    void initEvvitraMulVideoView(int width, int height, EvvitraRewardViewListener listener);

    boolean isReady();

    void onShow();

    void onPause();

    void onResume();

    void onDestroy();
}
