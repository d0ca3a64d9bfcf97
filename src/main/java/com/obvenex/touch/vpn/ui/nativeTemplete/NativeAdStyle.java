package com.obvenex.touch.vpn.ui.nativeTemplete;

/**
 * The style a native ad is shown in. The default style sets nothing.
 */
public final class NativeAdStyle {
    private NativeAdStyle() {
    }

    public static final class NativeAdStyleBuilder {
        public NativeAdStyle build() {
            return new NativeAdStyle();
        }
    }
}
