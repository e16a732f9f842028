/*
 * Lets the user pick a city. The is_home extra decides whether the pick becomes the new home city
 * or is returned to the screen that started this one. A CitySearchViewModel drives the UI and
 * calls back here for location requests, selection and closing. A location request checks both
 * location permissions and requests them under code 10001 if needed. It then takes one fix, stores
 * its city, district and coordinates in AdConstants, and asks the view model to refresh.
 */
package cn.teldero.xingyunweather.view.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.teldero.xingyunweather.R;
import cn.teldero.xingyunweather.application.WeatherApplication;
import cn.teldero.xingyunweather.service.WeatherService;

import app.config.AdConstants;
import app.config.PrefKeys;
import app.databinding.CitySearchBinding;
import app.device.util.LocationHelper;
import app.device.util.PrefsUtil;
import app.viewmodel.CitySearchViewModel;
import app.ui.callback.OnAuthListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchActivity extends BaseActivity implements OnAuthListener,
        EasyPermissions.PermissionCallbacks {
    public CitySearchBinding binding;
    public CitySearchViewModel presenter;
    /**
     * This is false when the extra or the whole bundle is absent, which selects the path that
     * returns a result.
     */
    public boolean isHome;
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * This is resolved when the class loads, so the application context must exist before then.
     */
    public static final String permissionTip = WeatherApplication.getAppContext().getString(R.string.need_permission);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHome = bundle.getBoolean("is_home");
        }
        setContentView(R.layout.activity_search);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        initPresenter();
    }

    public final void initPresenter() {
        presenter = new CitySearchViewModel(this, this, binding);
        binding.setSearchModel(presenter);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onLocationRequested() {
        // With both permissions held, location starts at once. Otherwise onPermissionsGranted
        // starts it for code 10001.
        if (EasyPermissions.hasPermissions(this, locationPermissions)) {
            startLocationUpdates();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    permissionTip,
                    10001,
                    locationPermissions);
        }
    }

    @Override
    public void onCitySelected(String cityName, String loc, String locCode) {
        // Home mode stores locCode and the city name in AdConstants and preferences, then
        // starts WeatherService. Both branches end by finishing the screen.
        if (isHome) {
            AdConstants.cityCode = locCode;
            AdConstants.defaultCity = cityName;
            PrefsUtil.putString(this, PrefKeys.locCodeKey, AdConstants.cityCode);
            PrefsUtil.putString(this, PrefKeys.areaKey, AdConstants.defaultCity);
            Intent intent = new Intent(this, WeatherService.class);
            try {
                // From Android O the service is started with startForegroundService, and earlier
                // versions use startService. Any exception is swallowed, and the screen still
                // closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            } catch (Exception e) {

            }
        } else {
            // These keys match what PersonDataActivity reads for request code 103.
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putString("loc", loc);
            data.putString("loc_code", locCode);
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
        }
        // This runs on both paths, so a result set above is delivered as the screen finishes.
        onCloseRequested();
    }

    public final void startLocationUpdates() {
        LocationHelper.startLocation(this, 0L, 0L, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(Location location) {
                // City and district are both looked up from the same coordinates.
                String city = LocationHelper.getCity(SearchActivity.this, location.getLatitude(), location.getLongitude());
                String district = LocationHelper.getDistrict(SearchActivity.this, location.getLatitude(), location.getLongitude());
                AdConstants.locatedCity = city;
                AdConstants.locatedDistrict = district;
                AdConstants.latitude = location.getLatitude();
                AdConstants.longitude = location.getLongitude();
                // Location is stopped after the first fix, so one request yields one update.
                LocationHelper.stopLocation();
                // This is called last, after AdConstants already holds the new fix.
                presenter.refreshLocation();
            }

            @Override
            public void onLocationFound(Location location) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 10001, the location request, starts updates.
        if (requestCode == 10001) {
            startLocationUpdates();
        }
    }

    /**
     * A denial does nothing, so no location is taken.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
