/*
 * Launches the app under Robolectric and checks three things: the application object is MyApp,
 * navigation starts at the splash destination, and the navigation host view is shown.
 */
package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsOnTheSplashScreen() {
        Launch launch = Launch.app();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        // The current destination's id must be splashFragment right after launch, before any
        // looper time passes.
        assertEquals(R.id.splashFragment, launch.nav().getCurrentDestination().getId());
        assertTrue(launch.activity.findViewById(R.id.nav_host_fragment).isShown());
    }
}
