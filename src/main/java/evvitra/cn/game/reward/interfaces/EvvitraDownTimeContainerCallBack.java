/*
 * Hands a draggable countdown container and its context to the implementer.
 */
package evvitra.cn.game.reward.interfaces;

import android.content.Context;

import evvitra.cn.game.ui.DragViewGroup;

public interface EvvitraDownTimeContainerCallBack {
    void evvitraDownTimeContainerCallBack(DragViewGroup evvitraDownTimeContainer, Context context);
}
