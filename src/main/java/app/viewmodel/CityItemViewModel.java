package app.viewmodel;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.model.entity.CityEntity;

/**
 * Row model for a city in the hot-city grid and the search results.
 */
public class CityItemViewModel extends BaseObservable {

    public CityEntity city;

    public CityItemViewModel(CityEntity city) {
        this.city = city;
    }

    public CityEntity getCity() {
        return city;
    }

    public String getCityName() {
        // city must be non-null. The shown name comes from getAreaShowName.
        return city.getAreaShowName();
    }
}
