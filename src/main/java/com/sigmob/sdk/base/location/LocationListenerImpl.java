package com.sigmob.sdk.base.location;

import android.location.Location;
import android.location.LocationListener;

// Nothing reads the fixes, so it keeps none.
public class LocationListenerImpl implements LocationListener {

    /**
     * Each fix is dropped as it arrives.
     */
    @Override
    public void onLocationChanged(Location location) {
    }
}
