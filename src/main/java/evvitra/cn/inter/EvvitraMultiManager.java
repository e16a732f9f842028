package evvitra.cn.inter;

/**
 * 聚合广告管理基类：瀑布流逐个取下一条广告源
 */
public abstract class EvvitraMultiManager {

    /**
     * 取瀑布流的下一条广告源并交给对应的适配器
     */
    public abstract void getAdData();

    /**
     * 瀑布流是否已经没有下一条广告源
     */
    public abstract boolean isLastRequest();
}
