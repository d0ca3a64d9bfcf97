// Plain stand-in (stubs/) for the audience-network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
