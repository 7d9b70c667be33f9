/*
 * Tracks a discovered server's validation state through four values: unknown, validating, valid
 * and invalid.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscoveredServerStatus {
    UNKNOWN,
    VALIDATING,
    VALID,
    INVALID;


    /**
     * Built once from values(), so getEntries lists the states in the declaration order, from
     * UNKNOWN to INVALID.
     */
    private static final EnumEntries<DiscoveredServerStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    public static EnumEntries<DiscoveredServerStatus> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
