package cn.teldero.xingyunweather.model.entity;

/**
 * Envelope of every server response: a status code, its message and the data.
 */
public class BaseEntity<T> {

    /**
     * ResponseObserver reads this: 200 is success, 401 an expired login, and anything else a
     * failure.
     */
    public int code;

    public String msg;

    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
