package cn.teldero.xingyunweather.model.entity;

/**
 * 查询城市ID Entity
 */
public class CityEntity {
    /**
     * 地区名称
     */
    public String areaName;
    /**
     * 城市名称（简短）
     */
    public String areaShortName;
    /**
     * 城市名称
     */
    public String areaShowName;
    /**
     * 城市ID
     */
    public String cityId;

    /**
     * 获取地区名称
     *
     * @return String 地区名称
     */
    public String getAreaName() {
        // All four values, including cityId, are Strings and null until set. Getters return them
        // unchanged.
        return areaName;
    }

    /**
     * 获取简短城市名称
     *
     * @return String 城市名称（简短）
     */
    public String getAreaShortName() {
        return areaShortName;
    }

    /**
     * 获取城市名称
     *
     * @return String 城市名称
     */
    public String getAreaShowName() {
        return areaShowName;
    }

    /**
     * 获取城市ID
     *
     * @return String 城市ID
     */
    public String getCityId() {
        return cityId;
    }
}
