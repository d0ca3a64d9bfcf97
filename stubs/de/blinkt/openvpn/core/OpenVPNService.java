// Plain stand-in (stubs/) for the OpenVPN engine's service, a device-level VPN engine that is not
// rebuilt here: it opens no tunnel. It keeps the engine's status and sends each change the way the
// engine does, as a local "connectionState" broadcast with the state and the traffic extras.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class OpenVPNService {
    private static final String DEFAULT_STATUS = "DISCONNECTED";

    private static String status = DEFAULT_STATUS;
    private static Context context;

    private OpenVPNService() {
    }

    /** The current status. */
    public static String W6() {
        return status;
    }

    /** Resets the status to its default. */
    public static void n7() {
        status = DEFAULT_STATUS;
    }

    /** Sets the status and broadcasts it, with no traffic: the stand-in carries none. */
    public static void report(Context from, String state) {
        if (from != null) {
            context = from.getApplicationContext();
        }
        status = state;
        if (context == null) {
            return;
        }
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        intent.putExtra("duration", "00:00:00");
        intent.putExtra("lastPacketReceive", "0");
        intent.putExtra("byteIn", "0 B");
        intent.putExtra("byteOut", "0 B");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
