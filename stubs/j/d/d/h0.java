// Plain stand-in (stubs/) for the ads-mediation SDK's entry point, an ad service that is not rebuilt
// here: an interstitial is ready once loaded and is used up when shown; a banner loads a plain
// placeholder and reports it to its listener.
package j.d.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class h0 {
    public enum a {
        INTERSTITIAL, BANNER
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean interstitialReady;

    private h0() {
    }

    /** Initialises the SDK for the given ad unit. */
    public static void c(Activity activity, String appKey, a unit) {
    }

    /** Loads an interstitial. */
    public static void f() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = true;
            }
        });
    }

    /** Whether an interstitial is loaded. */
    public static boolean d() {
        return interstitialReady;
    }

    /** Shows the loaded interstitial, which the user then closes. */
    public static void g() {
        interstitialReady = false;
    }

    /** Creates a banner view. */
    public static i0 a(Activity activity, b0 size) {
        return new i0(activity);
    }

    /** Loads a banner: the placeholder arrives on the main thread. */
    public static void e(final i0 banner) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!banner.destroyed && banner.listener != null) {
                    banner.listener.g();
                }
            }
        });
    }

    /** Destroys a banner. */
    public static void b(i0 banner) {
        banner.destroyed = true;
    }
}
