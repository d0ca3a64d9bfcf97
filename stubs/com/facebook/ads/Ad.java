// Plain stand-in (stubs/) for the audience-network SDK's ad type.
package com.facebook.ads;

public interface Ad {
}
