/*
 * Result of a game list request: the list on success, or the IOException that ended the request.
 */
package evvitra.cn.game.game.inter;

import java.io.IOException;
import java.util.List;

import evvitra.cn.game.game.javabean.GameListJavaBean;

/**
 * 游戏列表获取结果回调
 */
public interface EvvitraGameInfosCallback {
    void gameInfoList(List<GameListJavaBean.ListBean.OthersBean> list);

    void onFailure(IOException e);
}
