/*
 * Picks a low-accuracy, low-power location provider and registers or removes one shared listener
 * for updates from it. The constructor gets the LocationManager through getLocationManager and
 * replaces the default network provider with the best match for its criteria. start then requests
 * updates and stop removes them, while getLocation and getError return null.
 */
package com.sigmob.sdk.base.location;

import android.annotation.SuppressLint;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;

import com.sigmob.sdk.base.common.utils.ClientMetadata;

public class LocationProvider implements LocationTracker{

    /**
     * Static, so every instance shares the provider chosen by the most recent constructor run.
     */
    private static String provider = LocationManager.NETWORK_PROVIDER;
    private static final LocationListener locationListener = new LocationListenerImpl();
    private static LocationManager locationManager;
    LocationProvider() {
        if(ClientMetadata.getInstance() != null){
            locationManager = getLocationManager();
            if(locationManager != null){
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE); //低精度
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(false);
                criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗

                // Passing false allows a disabled provider to be chosen, so requestLocationUpdates
                // checks isProviderEnabled before using it.
                provider = locationManager.getBestProvider(criteria, false);
            }
        }
    }


    /**
     * Fetches the manager from ClientMetadata on first use and caches it in the static field,
     * locking on the class so concurrent first calls fetch it once.
     */
    static LocationManager getLocationManager() {
        if(locationManager == null) {
            synchronized (LocationProvider.class) {
                if(locationManager == null) {
                    locationManager = ClientMetadata.getInstance().getLocationManager();
                }
            }
        }
        return locationManager;
    }

    private void removeLocationUpdates(){
        try {
            LocationManager locationManager = getLocationManager();
            if(null != locationManager) {
                locationManager.removeUpdates(locationListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        try {
            LocationManager locationManager = getLocationManager();
            if(null != locationManager && null != provider && locationManager.isProviderEnabled(provider)) {
                // Asks for updates at most every 10000 ms and only after a move of 10 metres.
                locationManager.requestLocationUpdates(provider,10000,10,locationListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean start() {
        // Reads the field directly, so this returns false unless the manager was already fetched,
        // and returns true even when no updates were registered.
        if(null != locationManager){
            requestLocationUpdates();
            return true;
        }

        return false;
    }

    @Override
    public LocationData getLocation() {
        return null;
    }

    @Override
    public void stop() {
        removeLocationUpdates();
    }

    @Override
    public Error getError() {
        return null;
    }
}
