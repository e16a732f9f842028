package cn.teldero.xingyunweather.model.entity;

/**
 * 活动Entity
 */
public class ActivityEntity {
    /**
     * 活动ID
     */
    public String id;
    /**
     * 名称
     */
    public String name;
    /**
     * 图片地址
     */
    public String img_url;
    /**
     * 响应动作
     */
    public String link_type;
    /**
     * 活动地址
     */
    public String activity_url;
    /**
     * 活动标题
     */
    public String title;
    /**
     * 活动内容
     */
    public String content;
    /**
     * 模块
     */
    public String module;
    /**
     * 活动icon地址
     */
    public String icon_url;

    /**
     * Getters return the fields as they are, null when unset. id, img_url, content and module have
     * no getter and are read as public fields.
     */
    public String getName() {
        return name;
    }

    /**
     * 获取活动地址
     *
     * @return String 活动地址
     */
    public String getActivityUrl() {
        return activity_url;
    }

    /**
     * 获取连接方式
     *
     * @return String 连接方式
     */
    public String getLinkType() {
        return link_type;
    }

    /**
     * 获取活动标题
     *
     * @return String 活动标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取活动icon
     *
     * @return String 活动icon地址
     */
    public String getIconUrl() {
        return icon_url;
    }
}
