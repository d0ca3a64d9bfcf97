// Plain stand-in (stubs/) for the OpenVPN engine's start call: it takes the config and reports the
// states the engine goes through, WAIT and then, a moment later, CONNECTED. No tunnel is opened.
package l.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public final class b {
    private b() {
    }

    public static void a(final Context context, String config, String country, String username,
            String password) throws RemoteException {
        OpenVPNService.report(context, "WAIT");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("WAIT".equals(OpenVPNService.W6())) {
                    OpenVPNService.report(context, "CONNECTED");
                }
            }
        }, 500L);
    }
}
