// Plain stand-in (stubs/) for the audience-network SDK's error type; the stand-in never fails.
package com.facebook.ads;

public final class AdError {
    private AdError() {
    }
}
