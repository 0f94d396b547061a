/*
 * Robolectric tests check LocationProvider.start and stop against the shadowed network provider.
 * Every test except the first creates the ClientMetadata singleton through shadowManager, so
 * LocationProvider can reach a LocationManager. Test a must run before any other test creates it.
 */
package com.sigmob.sdk.base.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.location.LocationRequest;

import com.sigmob.sdk.base.common.utils.ClientMetadata;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

// LocationProvider and ClientMetadata keep static state from test to test: they run in name order.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LocationProviderTest {

    /**
     * Creates ClientMetadata from the test application, which does nothing after the first call.
     * It then shadows the LocationManager that LocationProvider returns and sets the network
     * provider's enabled flag.
     */
    private ShadowLocationManager shadowManager(boolean enabled) {
        ClientMetadata.getInstance(RuntimeEnvironment.getApplication());
        ShadowLocationManager manager = shadowOf(LocationProvider.getLocationManager());
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        return manager;
    }

    @Test
    public void a_startBeforeClientMetadataIsMadeReturnsFalse() {
        // No ClientMetadata instance exists at this point, so start is expected to fail.
        assertFalse(new LocationProvider().start());
    }

    @Test
    public void b_startWithProviderDisabledRequestsNothing() {
        ShadowLocationManager manager = shadowManager(false);
        // With the network provider disabled, start is still expected to succeed, but it must
        // register no request.
        assertTrue(new LocationProvider().start());
        assertTrue(manager.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void c_startRequestsUpdatesEvery10000MsAnd10M() {
        ShadowLocationManager manager = shadowManager(true);
        assertTrue(new LocationProvider().start());
        List<LocationRequest> requests = manager.getLocationRequests(LocationManager.NETWORK_PROVIDER);
        assertEquals(1, requests.size());
        // Exactly one network request is expected, with a 10000 ms interval and a 10 m minimum
        // distance.
        assertEquals(10000, requests.get(0).getIntervalMillis());
        // A delta of 0 demands an exact float match.
        assertEquals(10, requests.get(0).getMinUpdateDistanceMeters(), 0);
    }

    @Test
    public void d_stopOnAnotherInstanceRemovesUpdates() {
        ShadowLocationManager manager = shadowManager(true);
        new LocationProvider().start();
        // Stop on a fresh instance is expected to clear the request that a different instance
        // registered.
        new LocationProvider().stop();
        assertTrue(manager.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }
}
