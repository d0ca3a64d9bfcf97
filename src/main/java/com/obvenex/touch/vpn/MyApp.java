package com.obvenex.touch.vpn;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public final class MyApp extends BaseApplication {

    private final void initializeAdMob() {
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
    }

    private final void initializeAudienceNetwork() {
        AudienceNetworkAds.initialize(this);
    }

    private final void initializeLibrary() {
        // All setters run before a(), which is called last.
        j.e.a.a.a.a_2 builder = new j.e.a.a.a.a_2();
        builder.b(this);
        builder.c(0);
        builder.d(getPackageName());
        builder.e(true);
        builder.a();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(), so the component injection in BaseApplication has already
        // happened.
        initializeAdMob();
        initializeAudienceNetwork();
        initializeLibrary();
    }
}
