/*
 * Typed result callback: onSuccess gets the parsed object, onFail gets a numeric code and a
 * message.
 */
package evvitra.cn.base.network.util;

/**
 * 解析后的接口回调
 */
public abstract class EvvitraNetCallBack<T> {
    public abstract void onSuccess(T result);

    public abstract void onFail(int code, String msg);
}
