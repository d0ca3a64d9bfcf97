package com.obvenex.touch.vpn;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import java.net.ServerSocket;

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
        for (Field singleton : new Field[] {ServerDbHelper.class.getDeclaredField("instance"),
                LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        try (ServerSocket closed = new ServerSocket(0)) {
            // no test reaches outside this machine: the list address is a port that refuses
            Prefs.putString("servers_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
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
