// Plain stand-in (stubs/) for the ads-mediation SDK's integration check: there is nothing to check.
package j.d.d.o1;

import android.app.Activity;

public final class a {
    private a() {
    }

    public static void i(Activity activity) {
    }
}
