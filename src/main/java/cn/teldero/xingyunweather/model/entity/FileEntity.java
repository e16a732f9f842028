package cn.teldero.xingyunweather.model.entity;

public class FileEntity {
    /**
     * 图片URL
     */
    public String img_url;

    /**
     * 文件路径
     */
    public String filePath;

    /**
     * 获取图片地址
     *
     * @return String 图片URL
     */
    public String getImgUrl() {
        // filePath has no getter; it is read and set directly.
        return img_url;
    }
}
