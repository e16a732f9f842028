/*
 * String error code constants; only 3003 has a paired message constant.
 */
package evvitra.cn.inter.javabean;

/**
 * 广告错误码
 */
public class EvvitraAdError {
    public static final String CODE_ERROR_3003 = "3003";
    public static final String CODE_ERROR_3003_MSG = "广告未准备好";
    public static final String CODE_ERROR_3007 = "3007";
}
