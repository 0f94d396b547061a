/*
 * A contract for starting, reading, stopping and reporting errors from a location source.
 */
package com.sigmob.sdk.base.location;

public interface LocationTracker {

    boolean start();

    LocationData getLocation();

    void stop();

    Error getError();
}
