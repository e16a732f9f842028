package evvitra.cn.oa.inter;

/**
 * OAID 获取结果
 */
public interface EvvitraOaListener {
    /**
     * onSupport carries both the flag and the id, while onError carries only a message.
     */
    void onSupport(boolean isSupport, String oaid);

    void onError(String msg);
}
