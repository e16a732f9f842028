package app.ui.callback;

import cn.teldero.xingyunweather.model.entity.ConstellationEntity;

public interface ConstellationCallback {
    void onShareRequested(ConstellationEntity entity);
    void onFriendListRequested();
    void onStarPickerRequested(String star);
    /**
     * Star pairing passes two strings: the user's star first, then the partner's star.
     */
    void onStarPairingRequested(String myStar, String loverStar);
    void onLoginRequested();
}
