package app.viewmodel;

import androidx.databinding.BaseObservable;

import cn.teldero.xingyunweather.model.entity.CityEntity;

/**
 * Row model of the hot-city grid and the city search list.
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
        return city.getAreaName();
    }
}
