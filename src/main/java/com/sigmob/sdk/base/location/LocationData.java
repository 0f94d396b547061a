/*
 * An empty type returned by LocationTracker.getLocation that holds no fields.
 */
package com.sigmob.sdk.base.location;

public class LocationData {
}
