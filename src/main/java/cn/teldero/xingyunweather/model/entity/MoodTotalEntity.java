/*
 * Carries a boolean status and a numeric value kept as a string.
 */
package cn.teldero.xingyunweather.model.entity;

public class MoodTotalEntity {
    /**
     * 状态
     */
    public boolean status;
    /**
     * 数值
     */
    public String num;
}
