package app.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.model.entity.FriendEntity;

/**
 * Row model of the notification switches: type 0 is the friend's weather notice, type 1 the
 * horoscope notice.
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

    /**
     * The avatar url; the row binding loads it into the avatar view.
     */
    public String getAvatarUrl() {
        return friend.getAvatarUrl();
    }

    public Drawable getNormalDrawable() {
        return null;
    }

    /**
     * The switch icon: closed while the notice is off, blue (weather) or pink (horoscope) while on.
     */
    public Drawable getReminderDrawable() {
        // Any nonzero notice value counts as on. Every type other than 0 reads the horoscope
        // notice, so only 0 selects the weather flag.
        int notice = type == 0 ? friend.getWthNotice() : friend.getHoroscopeNotice();
        int res = notice == 0 ? R.drawable.close_switch : (type == 0 ? R.drawable.open_blue : R.drawable.open_pink);
        // Resolved through the application context, so the row needs no Context of its own and can
        // be built anywhere.
        return WeatherApplication.getAppContext().getResources().getDrawable(res);
    }
}
