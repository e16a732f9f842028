package app.ui.callback;

public interface OnAuthListener {
    /**
     * City selection receives the city's name, short name and code, in that order.
     */
    void onCitySelected(String cityName, String shortName, String code);
    void onLocationRequested();
    void onCloseRequested();
}
