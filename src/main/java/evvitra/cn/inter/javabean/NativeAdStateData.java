/*
 * Snapshot of one native ad's state, handed to NativeAdStatusChangeListener. All fields are set
 * once in the constructor and only read afterwards. type and progress travel alongside the state
 * code.
 */
package evvitra.cn.inter.javabean;

/**
 * 原生广告下载状态：8196 未开始，8197 下载中，8198 失败，8199 完成，8200 暂停
 */
public class NativeAdStateData {
    private String adId;
    private int type;
    private int state;
    private int progress;

    public NativeAdStateData(String adId, int type, int state, int progress) {
        this.adId = adId;
        this.type = type;
        this.state = state;
        this.progress = progress;
    }

    public String getAdId() {
        return adId;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }
}
