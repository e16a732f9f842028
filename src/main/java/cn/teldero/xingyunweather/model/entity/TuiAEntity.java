/*
 * Holds six URL and text strings, each null until set, with no methods.
 */
package cn.teldero.xingyunweather.model.entity;

public class TuiAEntity {
    public String extDesc;
    public String reportExposureUrl;
    public String reportClickUrl;
    public String imageUrl;
    public String activityUrl;
    public String extTitle;

}
