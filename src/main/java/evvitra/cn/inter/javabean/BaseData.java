/*
 * Serializable parent of response beans, holding the integer status whose meaning each subclass
 * defines, as MulAdData does.
 */
package evvitra.cn.inter.javabean;

import java.io.Serializable;

/**
 * 接口返回数据的基类
 */
public class BaseData implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
