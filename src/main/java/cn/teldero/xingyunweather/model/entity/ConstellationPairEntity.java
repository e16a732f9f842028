package cn.teldero.xingyunweather.model.entity;

/**
 * 星座配对Entity
 */
public class ConstellationPairEntity {
    /**
     * 结果
     */
    public String jieguo;
    /**
     * 恋爱值
     */
    public String lianai;
    /**
     * 男方
     */
    public String men;
    /**
     * 同处等级
     */
    public String tcdj;
    /**
     * 女方
     */
    public String women;
    /**
     * 相约
     */
    public String xiangyue;
    /**
     * 指数
     */
    public String zhishu;
    /**
     * 注意
     */
    public String zhuyi;
    /**
     * bizhong and id have no getter and are read as public fields.
     */
    public String bizhong;
    /**
     * 唯一id
     */
    public String id;

    /**
     * 获取结果
     *
     * @return String 结果
     */
    public String getJieguo() {
        // Every value is kept as a String and returned unchanged, null when unset. Any parsing is
        // up to the caller.
        return jieguo;
    }

    /**
     * 获取恋爱值
     *
     * @return String 恋爱值
     */
    public String getLianai() {
        return lianai;
    }

    /**
     * 获取男方
     *
     * @return String 男方
     */
    public String getMen() {
        return men;
    }

    /**
     * 获取同处等级
     *
     * @return String 同处等级
     */
    public String getTcdj() {
        return tcdj;
    }

    /**
     * 获取女方
     *
     * @return String 女方
     */
    public String getWomen() {
        return women;
    }

    /**
     * 获取相约
     *
     * @return String 相约
     */
    public String getXiangyue() {
        return xiangyue;
    }

    /**
     * 获取指数
     *
     * @return String 指数
     */
    public String getZhishu() {
        return zhishu;
    }

    /**
     * 获取注意
     *
     * @return String 注意
     */
    public String getZhuyi() {
        return zhuyi;
    }

}
