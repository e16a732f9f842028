/*
 * Wraps the platform LocationManager to get a coarse, low-power fix and to turn coordinates into
 * city and district names. State is static: startLocation stores the caller's callback in listener
 * and registers one CallbackRelay, which forwards each update to whatever listener is current. A
 * later startLocation therefore redirects updates to a new callback without registering a second
 * relay. stopLocation unregisters the relay and drops the manager, but leaves listener set.
 */
package app.device.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.teldero.xingyunweather.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位服务
 */
public class LocationHelper {

    /**
     * Set by startLocation, even when it then returns false, and cleared by stopLocation.
     */
    public static LocationManager locationManager;

    public static CallbackRelay locationListener;

    /**
     * Reads listener at each event instead of holding a reference, so replacing listener takes
     * effect at once; provider enable and disable events are dropped.
     */
    public static class CallbackRelay implements LocationListener {

        public CallbackRelay() {
        }

        @Override
        public void onLocationChanged(Location location) {
            if (getListener() != null) {
                getListener().onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (getListener() != null) {
                getListener().onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    public interface LocationCallback {

        /**
         * Called only from startLocation, once, with the last known fix and only if one exists;
         * later fixes go to onLocationChanged.
         */
        void onLocationFound(final Location loc);

        void onLocationChanged(final Location loc);

        void onStatusChanged(final String provider, final int status, final Bundle extras);
    }

    public static LocationCallback listener = null;

    public static LocationCallback getListener() {
        return listener;
    }

    /**
     * Asks for coarse accuracy, low power and no cost, speed, bearing or altitude, so
     * getBestProvider can pick the network provider over GPS.
     */
    public static Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    @Nullable
    public static Address reverseGeocode(Context context, double latitude, double longitude) {
        List<Address> results;
        Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
        try {
            // Only the first match is requested; an IOException or an empty result yields null.
            results = geoCoder.getFromLocation(latitude, longitude, 1);
            if (results != null && results.size() > 0) {
                return results.get(0);
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * 得到城市名称
     */
    public static String getCity(Context context, double latitude, double longitude) {
        Address address = reverseGeocode(context, latitude, longitude);
        // With no address the literal "unknown" is returned; with an address the locality itself
        // may still be null.
        return address == null ? "unknown" : address.getLocality();
    }

    public static String getDistrict(Context context, double latitude, double longitude) {
        Address address = reverseGeocode(context, latitude, longitude);
        return address == null ? "unknown" : address.getSubLocality();
    }

    /**
     * 检查定位服务是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationProviders = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationProviders.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationProviders.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 开启定位
     */
    public static boolean startLocation(Context context, long minTime, long minDistance, LocationCallback locationListener) {
        if (locationListener == null) {
            return false;
        }
        // The manager and callback are stored before any check, so they stay set even when this
        // method returns false.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = locationListener;
        Location location;
        String provider;
        if (!isLocationEnabled(context)) {
            Toast.makeText(context, R.string.cannot_location, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // With enabledOnly true, only a provider that is currently on is chosen.
            provider = locationManager.getBestProvider(createCriteria(), true);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                locationListener.onLocationFound(location);
            }
            // The relay is created once and reused, so repeated starts register the same object.
            if (LocationHelper.locationListener == null)
                LocationHelper.locationListener = new LocationHelper.CallbackRelay();
            locationManager.requestLocationUpdates(provider, minTime, minDistance, LocationHelper.locationListener);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        if (locationManager != null) {
            if (locationListener != null) {
                // Both fields are nulled after unregistering, so a second stopLocation call does
                // nothing.
                locationManager.removeUpdates(locationListener);
                locationListener = null;
            }
            locationManager = null;
        }
    }


}
