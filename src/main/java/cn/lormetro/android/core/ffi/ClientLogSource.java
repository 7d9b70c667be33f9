/*
 * Enumerates six sources a client log entry can be tagged with, including UNKNOWN, and keeps them
 * in an EnumEntries list that is built once.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ClientLogSource {
    SWIFT,
    KOTLIN,
    DESKTOP,
    OHOS,
    RUST,
    UNKNOWN;

    public static final Companion Companion = new Companion(null);

    /**
     * Filled from values() when the class loads, so ordering follows the declarations above, from
     * SWIFT to UNKNOWN.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
