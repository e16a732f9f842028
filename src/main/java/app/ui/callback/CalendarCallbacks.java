package app.ui.callback;

public interface CalendarCallbacks {
    void onRefreshMonth();
    void onLoadMore();
    void onToday();
    void onSelectDay();
    void onReset();
    void onWeekChange();
    void onSwitchMode();
    void onNextMonth();
    /**
     * The one query here; all other members are no-argument void events.
     */
    boolean isSelectable();
    void onPrevMonth();
    void onClearSelection();
}
