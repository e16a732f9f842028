package cn.teldero.xingyunweather.model.entity;

import java.io.Serializable;

/**
 * 中奖信息
 * Entity
 */
public class AwardEntity implements Serializable{
    /**
     * 用户当前值
     */
    public int current;
    /**
     * 奖励类型
     */
    public String award_type;
    /**
     * 目标值
     */
    public int target;
    /**
     * 提示信息
     */
    public String text;
    /**
     * 提示内的图片
     */
    public String img_url;

    /**
     * set奖励类型
     */
    public void setAward_type(String award_type) {
        // Setters and getters only copy the field, and nothing checks current against target.
        this.award_type = award_type;
    }

    /**
     * set用户当前值
     */
    public void setCurrent(int current) {
        // current and target are int, so an unset value reads as 0, not null.
        this.current = current;
    }

    /**
     * set提示内图片
     */
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * set目标值
     */
    public void setTarget(int target) {
        this.target = target;
    }

    /**
     * set提示信息
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 获取奖励类型
     *
     * @return award_type 奖励类型
     */
    public String getAward_type() {
        return award_type;
    }

    /**
     * 获取当前值
     *
     * @return current 当前值
     */

    public int getCurrent() {
        return current;
    }

    /**
     * 获取提示信息
     *
     * @return text 提示信息
     */
    public String getText() {
        return text;
    }

    /**
     * 获取提示图片地址
     *
     * @return img_url 图片地址
     */
    public String getImg_url() {
        return img_url;
    }

    /**
     * 获取目标值
     *
     * @return target 目标值
     */
    public int getTarget() {
        return target;
    }
}
