/*
 * A single-method callback that hands a boolean result back to its caller.
 */
package evvitra.cn.game.custom.callback;

/**
 *
 * 这是一个提供给需要返回值时的回调类
 *
 */
public interface BooleanCallback {

    void onResult(boolean show);
}
