// Plain stand-in (stubs/) for the audience-network SDK's ad-choices marker.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout container) {
        super(context);
        setText("i");
    }
}
