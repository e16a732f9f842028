package app.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.FriendEntity;

/**
 * Row model for a notice switch list. type 0 is the friend weather notice, type 1 the horoscope
 * notice; position is the friend's index in the list.
 */
public class FriendItemViewModel extends BaseObservable {

    public FriendEntity friend;
    public int type;
    public int position;

    public FriendItemViewModel(FriendEntity friend, int type, int position) {
        this.friend = friend;
        this.type = type;
        this.position = position;
    }

    public FriendEntity getFriend() {
        return friend;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return friend.getNickname();
    }

    // The row binding loads the avatar from this value.
    public String getFriendId() {
        return friend.getAvatarUrl();
    }

    //性别标识
    public Drawable getNormalDrawable() {
        if ("男".equals(friend.getSex())) {
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_square_male);
        }
        return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.icon_square_female);
    }

    //提醒开关
    public Drawable getReminderDrawable() {
        int notice = type == 0 ? friend.getWthNotice() : friend.getHoroscopeNotice();
        if (notice == 0) {
            return WeatherApplication.getAppContext().getResources().getDrawable(R.drawable.close_switch);
        }
        return WeatherApplication.getAppContext().getResources().getDrawable(type == 0 ? R.drawable.open_blue : R.drawable.open_pink);
    }
}
