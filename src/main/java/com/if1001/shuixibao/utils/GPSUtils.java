/*
 * Keeps a single LocationManager built from the application context. getLngAndLat stores the
 * caller's listener, sends it the last known fix at once and registers for updates. Updates go to
 * the same listener until removeListener() unregisters them and drops it.
 */
package com.if1001.shuixibao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * The device's position: the last known fix at once, then updates until removeListener().
 */
public class GPSUtils {

    /**
     * Created on first use; later calls ignore their context.
     */
    private static GPSUtils instance;
    private final LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) mOnLocationListener.OnLocationChange(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GPSUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null) instance = new GPSUtils(context);
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void getLngAndLat(OnLocationResultListener onLocationResultListener) {
        mOnLocationListener = onLocationResultListener;
        // Prefers GPS when it is enabled and otherwise uses the network provider.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Location location = null;
        // An exception from either call, such as one thrown when location permission is missing,
        // is swallowed. The caller then gets a null location and no updates.
        try {
            location = locationManager.getLastKnownLocation(provider);
            // Asks for updates at most once a minute and after at least 1 metre of movement.
            locationManager.requestLocationUpdates(provider, 60000, 1, locationListener);
        } catch (Exception ignored) {
        }
        // Called synchronously; the location may be null when there is no cached fix.
        onLocationResultListener.onLocationResult(location);
    }

    public void removeListener() {
        locationManager.removeUpdates(locationListener);
        mOnLocationListener = null;
    }

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
