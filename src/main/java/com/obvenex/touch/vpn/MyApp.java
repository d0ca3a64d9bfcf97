/*
 * Application subclass that, once the base class has injected it, starts two ad SDKs and
 * configures the Prefs library.
 */
package com.obvenex.touch.vpn;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.pixplicity.easyprefs.library.Prefs;

public final class MyApp extends BaseApplication {

    private final void initializeAdMob() {
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
    }

    private final void initializeAudienceNetwork() {
        AudienceNetworkAds.initialize(this);
    }

    private final void initializePreferences() {
        // All setters run before build(), which is called last.
        Prefs.Builder builder = new Prefs.Builder();
        builder.setContext(this);
        builder.setMode(MODE_PRIVATE);
        builder.setPrefsName(getPackageName());
        builder.setUseDefaultSharedPreference(true);
        builder.build();
    }

    @Override
    public void onCreate() {
        // Calling super first runs injection through BaseApplication before any SDK setup.
        super.onCreate();
        initializeAdMob();
        initializeAudienceNetwork();
        initializePreferences();
    }
}
