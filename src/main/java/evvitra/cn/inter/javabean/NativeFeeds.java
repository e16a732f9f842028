/*
 * Material of one native ad: the title, description, button text and rating as strings, plus lists
 * of icon and image entries that each hold a URL. Every field starts as null and has a plain
 * getter and setter, with no checks or copying.
 */
package evvitra.cn.inter.javabean;

import java.util.List;

/**
 * 原生广告素材
 */
public class NativeFeeds {
    private String title;
    private String desc;
    /**
     * The button and rating values are kept as plain strings.
     */
    private String button;
    private String rating;
    private List<IconBean> icon;
    private List<ImgBean> img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object. It may be
     * null.
     */
    public List<IconBean> getIcon() {
        return icon;
    }

    public void setIcon(List<IconBean> icon) {
        this.icon = icon;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * IconBean and ImgBean have the same shape but are separate types, so icons and images cannot
     * be mixed in one list.
     */
    public static class IconBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ImgBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
