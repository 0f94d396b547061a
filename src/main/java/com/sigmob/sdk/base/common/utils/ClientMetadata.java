/*
 * Keeps one process-wide instance that wraps the application context. The first
 * getInstance(Context) call creates it, and the instance then supplies the location system
 * service.
 */
package com.sigmob.sdk.base.common.utils;

import android.content.Context;
import android.location.LocationManager;

public class ClientMetadata {

    private static volatile ClientMetadata instance;
    private final Context context;

    private ClientMetadata(Context context) {
        // Stores the application context rather than the caller's context, so a passed-in Activity
        // is not held.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null until getInstance(Context) has run once, because this overload never creates
     * the instance.
     */
    public static ClientMetadata getInstance() {
        return instance;
    }

    /**
     * After the first call, the context argument is ignored and the existing instance is returned.
     */
    public static synchronized ClientMetadata getInstance(Context context) {
        if(instance == null) {
            instance = new ClientMetadata(context);
        }
        return instance;
    }

    public LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
