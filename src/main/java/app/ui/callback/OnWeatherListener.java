package app.ui.callback;

public interface OnWeatherListener {
    void onUpdate();
    void onError();
    /**
     * Only city changes carry data: the id first, then the name.
     */
    void onCityChanged(String cityId, String cityName);
    void onRefreshStart();
    void onRefreshEnd();
}
