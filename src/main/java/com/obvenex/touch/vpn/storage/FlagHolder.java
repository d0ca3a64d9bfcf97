/*
 * Holds one process-wide boolean in a static field that starts false and is not persisted. The
 * nested Companion instance forwards each call to the static methods, so both access paths read
 * and write the same value.
 */
package com.obvenex.touch.vpn.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagHolder {

    private static boolean enabled;

    /**
     * A single shared instance whose methods act on the static flag and keep no state of their
     * own.
     */
    public static final Companion Companion = new Companion(null);

    public static final boolean getEnabled() {
        return enabled;
    }

    public static final void setEnabled(boolean enabled) {
        FlagHolder.enabled = enabled;
    }

    // Does nothing.
    public static final void updateFlag(boolean enabled) {
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getEnabled() {
            return FlagHolder.getEnabled();
        }

        public final void setEnabled(boolean enabled) {
            FlagHolder.setEnabled(enabled);
        }

        public final void updateFlag(boolean enabled) {
            FlagHolder.updateFlag(enabled);
        }
    }
}
