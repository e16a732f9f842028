package app.ui.callback;

import cn.teldero.xingyunweather.model.entity.CalendarEntity;
import cn.teldero.xingyunweather.model.entity.MoodEntity;
import cn.teldero.xingyunweather.model.entity.SpreadEntity;

import java.util.ArrayList;

public interface CalendarListener {
    void onLoginRequested();
    void onWriteNote();
    void onCashWithdrawRequested();
    void onMoodListRequested(ArrayList<MoodEntity> moods, ArrayList<SpreadEntity> spreads, int year, int month, boolean hasSendMood);
    void onHongbaoRequested(boolean hasGet);
    /**
     * Takes year and month as ints like onMoodListRequested, plus the calendar entities and the
     * wallet amount text.
     */
    void onShareCalendarRequested(int year, int month, ArrayList<CalendarEntity> calendarEntities, String walletAmount);
}
