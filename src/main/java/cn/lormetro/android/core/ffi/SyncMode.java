/*
 * Defines the two sync modes, FULL and INCREMENTAL.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncMode {
    FULL,
    INCREMENTAL;

    private static final EnumEntries<SyncMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The companion carries no state; the marker constructor just forwards to the private no-arg
     * constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SyncMode> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
