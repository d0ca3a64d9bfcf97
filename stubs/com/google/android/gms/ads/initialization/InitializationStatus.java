// Plain stand-in (stubs/) for the mobile-ads SDK's initialisation status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
