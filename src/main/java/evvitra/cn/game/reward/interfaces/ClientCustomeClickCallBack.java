package evvitra.cn.game.reward.interfaces;

/**
 * Fired on a game item click; the loader starts EvvitraGameActivity.
 */
public interface ClientCustomeClickCallBack {
    void clientCustomeClick();
}
