/*
 * Declares eleven no-argument callbacks; only checkNotificationsEnabled returns a value, a
 * boolean, while the other ten return nothing.
 */
package app.ui.callback;

public interface CalendarCallbacks {
    void onWelfareRequested();
    void onSettingsRequested();
    void onFeedbackRequested();
    void onProfileRequested();
    void onGameCenterRequested();
    void onNotificationSettingsRequested();
    void onWidgetRequested();
    void onCashWithdrawRequested();
    boolean checkNotificationsEnabled();
    void onLoginRequested();
    void onMessagesRequested();
}
