package app.ui.callback;

import cn.teldero.xingyunweather.model.entity.ConstellationEntity;

public interface ConstellationCallback {
    void onConstellationSelected(ConstellationEntity entity);
    void onRefresh();
    void onShare(String taskType);
    /**
     * Date change passes two strings: the date first, then its text.
     */
    void onDateChanged(String date, String text);
    void onShowList();
}
