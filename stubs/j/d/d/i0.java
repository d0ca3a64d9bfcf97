// Plain stand-in (stubs/) for the ads-mediation SDK's banner view: a plain placeholder.
package j.d.d;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class i0 extends TextView {
    j.d.d.s1.a listener;
    boolean destroyed;

    i0(Activity activity) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setBannerListener(j.d.d.s1.a listener) {
        this.listener = listener;
    }
}
