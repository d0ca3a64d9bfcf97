/*
 * A second process-wide boolean flag, separate from FlagHolder, that starts false and is lost when
 * the process ends. Companion forwards to the static accessors, so both paths share one value.
 */
package com.obvenex.touch.vpn.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SecondFlagHolder {

    private static boolean enabled;

    public static final Companion Companion = new Companion(null);

    public static final boolean getEnabled() {
        return enabled;
    }

    public static final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getEnabled() {
            return SecondFlagHolder.getEnabled();
        }

        public final void setEnabled(boolean flag) {
            SecondFlagHolder.setEnabled(flag);
        }
    }
}
