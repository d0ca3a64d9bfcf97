package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.obvenex.touch.vpn.storage.FlagHolder;
import com.obvenex.touch.vpn.storage.SecondFlagHolder;
import com.obvenex.touch.vpn.storage.ServerDbHelper;
import com.pixplicity.easyprefs.library.Prefs;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Robolectric tests through the app's own start; static state from an earlier test is cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void clearStaticState() throws Exception {
        FlagHolder.setEnabled(false);
        SecondFlagHolder.setEnabled(false);
        OpenVPNService.n7();
        BillingClient.purchases.clear();
        BillingClient.launchBillingFlowResponseCode = 3;
        Field db = ServerDbHelper.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
    }

    /** Starts the app after its first run, past the splash screen. */
    static Launch startAtHome() {
        Prefs.putString("firsttime", "firsttime");
        Launch launch = Launch.app();
        launch.idle(1500);
        assertEquals("homeFragment", launch.screen());
        return launch;
    }

    static String text(Launch launch, int id) {
        return ((TextView) launch.activity.findViewById(id)).getText().toString();
    }
}
