/*
 * Follows where the splash screen leads. With no first-run record it is still showing at 900 ms
 * and has moved to the first-run screen by 1500 ms. Tapping the button there saves the record and
 * opens home, and a later launch goes straight home. A subscription held at start sets FlagHolder.
 */
package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.obvenex.touch.vpn.storage.FlagHolder;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;

public class SplashTest extends AppTestBase {
    @Test
    public void firstRunGoesThroughTheFirstRunScreenAndLaterRunsGoHome() {
        Launch launch = Launch.app();
        launch.idle(900);
        assertEquals("splashFragment", launch.screen());

        launch.idle(600);
        assertEquals("firstFragment", launch.screen());
        // No purchase was added, so the flag stays off.
        assertFalse(FlagHolder.getEnabled());

        launch.activity.findViewById(R.id.first_start_button).performClick();
        launch.idle(100);
        assertEquals("homeFragment", launch.screen());
        assertEquals("firsttime", Prefs.getString("firsttime", ""));
        // popBackStack returns false because nothing lies beneath home.
        assertFalse("the first-run screen is left behind", launch.nav().popBackStack());

        launch.close();
        // The saved record survives closing, so this launch skips the first-run screen.
        Launch again = Launch.app();
        again.idle(1500);
        assertEquals("homeFragment", again.screen());
    }

    @Test
    public void aHeldSubscriptionSetsTheFlag() {
        BillingClient.purchases.add(new Purchase("touch.vpn.six.month", "token"));

        startAtHome();

        // The six-month plan alone is enough to set the flag by the time home shows.
        assertTrue(FlagHolder.getEnabled());
    }
}
