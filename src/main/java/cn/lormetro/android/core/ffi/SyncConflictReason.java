/*
 * Defines why a sync conflict arose: a version mismatch, a missing base, or an UNKNOWN fallback.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncConflictReason {
    VERSION_MISMATCH,
    MISSING_BASE,
    UNKNOWN;

    /**
     * The list comes from values() once, so iterating it yields VERSION_MISMATCH, MISSING_BASE,
     * UNKNOWN in that order every time.
     */
    private static final EnumEntries<SyncConflictReason> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SyncConflictReason> getEntries() {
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
