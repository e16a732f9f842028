// Stand-in for the Hy ADX open ad SDK.
package com.hytt.hyadxopensdk.expoid;

public class ErrCode {
    public static final ErrCode NO_AD = new ErrCode(204, "no ad");
    private final int code;
    private final String err;

    public ErrCode(int code, String err) {
        this.code = code;
        this.err = err;
    }

    public int getCode() {
        return code;
    }

    public String getErr() {
        return err;
    }
}
