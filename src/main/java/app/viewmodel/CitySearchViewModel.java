/*
 * Drives the city search screen. It fills the location label from the located city and district in
 * AdConstants, loads hot cities from a bundled asset into a three-column grid, and filters
 * AdConstants.cityList by the typed text into a vertical result list. A choice from the location
 * row, a hot card or a search result ends in navigator.onCitySelected with a name, a short name
 * and a city id. onSearchTextChanged decides which of the two lists is visible. initViews must run
 * before any handler, because it creates the observables and adapters the handlers use.
 */
package app.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.teldero.xingyunweather.model.entity.CityEntity;

import app.config.AdConstants;
import app.databinding.CitySearchBinding;
import app.device.util.AssetReader;
import app.device.util.DeviceUtils;
import app.ui.adapter.HotCityAdapter;
import app.ui.adapter.SearchCityAdapter;
import app.ui.callback.OnAuthListener;
import app.ui.callback.OnCardClickListener;

import java.util.ArrayList;

/**
 * CitySearch 
 */
public class CitySearchViewModel {

    public Context context;
    public ObservableField<String> locationText;
    public ObservableField<String> searchText;


    public OnAuthListener navigator;
    public CitySearchBinding binding;

    /**
     * Parsed once from provinceHot.json in initViews and handed to hotCityAdapter as its items.
     */
    public ArrayList<CityEntity> hotCities;
    public HotCityAdapter hotCityAdapter;
    public SearchCityAdapter searchAdapter;

    public CitySearchViewModel(OnAuthListener navigator, Context context, CitySearchBinding binding) {
        this.context = context;
        this.navigator = navigator;
        this.binding = binding;
        initViews();
    }

    /**
     * 返回
     */
    public void onBackClick(View view) {
        // Leaving the screen is handed to the navigator; this class releases nothing itself.
        navigator.onCloseRequested();
    }

    /**
     * 清除
     */
    public void onClearClick(View view) {
        // Only the observable is cleared here. The clear buttons and the list visibility are
        // switched by onSearchTextChanged, not by this handler.
        searchText.set("");
    }


    /**
     * 刷新当前位置
     */
    public void refreshLocation() {
        // The location text is locatedCity followed by locatedDistrict when locatedDistrict is
        // non-empty. Otherwise it is locatedCity alone.
        if (!TextUtils.isEmpty(AdConstants.locatedDistrict)) {
            locationText.set(AdConstants.locatedCity + AdConstants.locatedDistrict);
        } else {
            locationText.set(AdConstants.locatedCity);
        }
    }

    /**
     * 点击当前位置
     */
    public void onLocationClick(View view) {
        // locatedDistrict wins when non-empty. The first city whose area name or short name
        // contains it is chosen. No match, or an empty cityList, does nothing.
        String name;
        if (!TextUtils.isEmpty(AdConstants.locatedDistrict)) {
            name = AdConstants.locatedDistrict;
        } else {
            name = AdConstants.locatedCity;
        }
        for(CityEntity city: AdConstants.cityList) {
            if (city.getAreaName().contains(name) ||
                    city.getAreaShortName().contains(name)) {
                navigator.onCitySelected(city.getAreaShowName(), city.getAreaShortName(), city.getCityId());
                break;
            }
        }
    }

    /**
     * 清除
     */
    public void onClearInputClick(View view) {
        // Like onClearClick, this resets searchText alone and touches no views.
        searchText.set("");
    }

    public final void initViews() {
        locationText = new ObservableField<>();
        searchText = new ObservableField<>();

        // The same label rule as refreshLocation, applied once when the view model is created.
        if (!TextUtils.isEmpty(AdConstants.locatedDistrict)) {
            locationText.set(AdConstants.locatedCity + AdConstants.locatedDistrict);
        } else {
            locationText.set(AdConstants.locatedCity);
        }

        // Hot cities come from the bundled provinceHot.json and are shown in hotList as a
        // three-column grid. Search results go into resultList as a vertical list.
        AssetReader reader = new AssetReader();
        String text = reader.readAsset(context, "provinceHot.json");
        hotCities = DeviceUtils.parseCityList(text);
        hotCityAdapter = new HotCityAdapter(new OnCardClickListener() {
            @Override
            public void onCardClick(View view, CityItemViewModel city) {
                // A hot-card pick passes getAreaName as the first argument. Search results and the
                // location row pass getAreaShowName instead.
                navigator.onCitySelected(city.getCity().getAreaName(), city.getCity().getAreaShortName(), city.getCity().getCityId());
            }
        });
        hotCityAdapter.setHasStableIds(true);
        binding.hotList.setLayoutManager(new GridLayoutManager(context, 3));
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        binding.hotList.setLayoutManager(layoutManager);
        binding.hotList.setAdapter(hotCityAdapter);
        hotCityAdapter.setItems(hotCities);

        searchAdapter = new SearchCityAdapter(new OnCardClickListener() {
            @Override
            public void onCardClick(View view, CityItemViewModel city) {
                // A search-result pick passes getAreaShowName, the same field onLocationClick
                // uses.
                navigator.onCitySelected(city.getCity().getAreaShowName(), city.getCity().getAreaShortName(), city.getCity().getCityId());
            }
        });
        searchAdapter.setHasStableIds(true);
        binding.resultList.setLayoutManager(new LinearLayoutManager(context));
        binding.resultList.setAdapter(searchAdapter);
    }

    /**
     * 搜索内容修改
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        searchText.set(s.toString());
        // An empty query hides resultList and shows hotLayout without filtering, so the last
        // results stay in the adapter but unseen.
        if (s.toString().length() > 0) {
            // On empty text, clearInputButton becomes INVISIBLE and keeps its space, while
            // clearButton becomes GONE and frees it.
            binding.clearInputButton.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.VISIBLE);
            filterCities(s.toString());
            binding.resultList.setVisibility(View.VISIBLE);
            binding.hotLayout.setVisibility(View.GONE);
        } else {
            binding.clearInputButton.setVisibility(View.INVISIBLE);
            binding.clearButton.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.GONE);
            binding.hotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 定位
     */
    public void onLocateClick(View view) {
        navigator.onLocationRequested();
    }

    /**
     * Keeps every city whose area name or short name contains the query as a case-sensitive
     * substring, in cityList order. For example, "an" keeps any city whose short name contains
     * "an". The adapter's list is replaced on each call, so a query with no matches shows an empty
     * list.
     */
    public final void filterCities(String search) {
        ArrayList<CityEntity> result = new ArrayList<>();
        for(CityEntity city: AdConstants.cityList) {
            if (city.getAreaName().contains(search) ||
                    city.getAreaShortName().contains(search)) {
                result.add(city);
            }
        }
        searchAdapter.setItems(result);
    }
}
