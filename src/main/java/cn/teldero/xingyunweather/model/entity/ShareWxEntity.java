package cn.teldero.xingyunweather.model.entity;

/**
 * Web page that a H5 page asks to share to WeChat.
 */
public class ShareWxEntity {

    /**
     * Getters return the fields as set; nothing here checks them for null or empty values.
     */
    public String url;

    public String title;

    public String description;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
