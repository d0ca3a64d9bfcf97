// Plain stand-in (stubs/) for the mobile-ads SDK's native ad: a placeholder with a headline.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private boolean destroyed;

    public String getHeadline() {
        return destroyed ? null : "Ad";
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
