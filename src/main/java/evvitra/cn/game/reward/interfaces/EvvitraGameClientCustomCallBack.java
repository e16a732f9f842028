/*
 * Delivers the built game category list on success, or an error message on failure.
 */
package evvitra.cn.game.reward.interfaces;

import java.util.List;

import evvitra.cn.game.reward.javabean.ClientCustomBean;

public interface EvvitraGameClientCustomCallBack {
    void evvitraGameClientSuccess(List<ClientCustomBean> mList);

    void evvitraGameClientFail(String errorMsg);
}
