/*
 * Declares eight callbacks: login, sign-up, adding or editing a friend, activity clicks, profile,
 * friend card and city search. Edit-friend passes seven strings, starting with the friend id.
 */
package app.ui.callback;

import cn.teldero.xingyunweather.model.entity.ActivityEntity;

public interface ActivityCallback {
    void onLoginRequested();

    void onOpenSignUp();

    void onAddFriendRequested();

    void onActivityClick(ActivityEntity entity);

    void onEditFriendRequested(String friendId, String nickname, String avatarUrl, String sex, String constellation, String location, String locationCode);

    void onProfileRequested();

    void onFriendCardRequested(String friendId, String nickname, String avatarUrl);

    void onCitySearchRequested();
}
