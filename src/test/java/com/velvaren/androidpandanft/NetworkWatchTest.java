/*
 * Checks that starting the application registers a NetworkCallbackImpl with the
 * ConnectivityManager. Robolectric runs the application's onCreate before the test, so the
 * callback is already in the shadow's list.
 */
package com.velvaren.androidpandanft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NetworkWatchTest extends AppTest {

    @Test
    public void appStartRegistersTheNetworkCallback() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().stream()
                .anyMatch(callback -> callback instanceof NetworkCallbackImpl));
    }
}
