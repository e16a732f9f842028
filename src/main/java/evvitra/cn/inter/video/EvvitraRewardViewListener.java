/*
 * Reward video callbacks by ad id: cached or request failed, then play start, reward verify,
 * finish, play failure, click and close. Failures carry a code and message.
 */
package evvitra.cn.inter.video;

public interface EvvitraRewardViewListener {
    void onRewardVideoCached(String adId);

    void onRewardVideoRequestFailed(String adId, int errorCode, String errorMsg);

    void onRewardVideoPlayStart(String adId);

    void onRewardVideoVerify(String adId);

    void onRewardVideoFinish(String adId);

    void onRewardVideoPlayFailed(String adId, int errorCode, String errorMsg);

    void onRewardVideoClicked(String adId);

    void onRewardVideoClosed(String adId);
}
