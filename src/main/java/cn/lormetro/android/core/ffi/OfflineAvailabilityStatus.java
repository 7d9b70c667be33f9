/*
 * Lists five offline availability states. $ENTRIES wraps values() once when the class loads, so
 * getEntries returns that same EnumEntries object on every call. The companion has no members.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfflineAvailabilityStatus {
    READY,
    PARTIAL,
    LOCAL_MISSING,
    REMOTE_MISSING,
    BROKEN, ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
