/*
 * Error codes 3101 to 3105 for banner, splash and reward-video load failures and material-read
 * failures. Each int code is paired with a _MESSAGE string of the same prefix, holding the
 * user-facing Chinese text.
 */
package evvitra.cn.base.utils;

/**
 * 错误码
 */
public class EvvitraErrorCodeConstant {
    public static final int HY_VIEW_BANNER_AD_LOAD_FAILED = 3101;
    public static final String HY_VIEW_BANNER_AD_LOAD_FAILED_MESSAGE = "横幅广告加载失败";
    public static final int HY_VIEW_BANNER_AD_READ_FLASH_FILE_FAILED = 3102;
    public static final String HY_VIEW_BANNER_AD_READ_FLASH_FILE_FAILED_MESSAGE = "横幅广告素材读取失败";
    public static final int HY_VIEW_SPLASH_AD_LOAD_FAILED = 3103;
    public static final String HY_VIEW_SPLASH_AD_LOAD_FAILED_MESSAGE = "开屏广告加载失败";
    public static final int HY_VIEW_SPLASH_AD_READ_FLASH_FILE_FAILED = 3104;
    public static final String HY_VIEW_SPLASH_AD_READ_FLASH_FILE_FAILED_MESSAGE = "开屏广告素材读取失败";
    public static final int HY_MOTIVATE_VIDEO_AD_LOAD_FAILED = 3105;
    public static final String HY_MOTIVATE_VIDEO_AD_LOAD_FAILED_MESSAGE = "激励视频加载失败";
}
