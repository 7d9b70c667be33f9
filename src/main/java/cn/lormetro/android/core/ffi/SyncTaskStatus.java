/*
 * Defines the lifecycle states of a sync task, from PENDING and RUNNING through PAUSED to the
 * outcomes COMPLETED, FAILED, CANCELLED and CONFLICT.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncTaskStatus {
    PENDING,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED,
    CONFLICT;

    /**
     * Captured once from values(), so all seven states appear in getEntries in declared order.
     */
    private static final EnumEntries<SyncTaskStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SyncTaskStatus> getEntries() {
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
