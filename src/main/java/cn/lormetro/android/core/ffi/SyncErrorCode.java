/*
 * Defines error codes for sync tasks, covering missing or already running tasks, invalid state,
 * conflicts, recoverable interruptions and missing checkpoints.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncErrorCode {
    TASK_NOT_FOUND,
    TASK_ALREADY_RUNNING,
    TASK_INVALID_STATE,
    CONFLICT_DETECTED,
    INTERRUPTED_RECOVERABLE,
    CHECKPOINT_NOT_FOUND,
    UNKNOWN;

    /**
     * Seven constants are captured here once from values(); UNKNOWN is the last entry, with
     * ordinal 6.
     */
    private static final EnumEntries<SyncErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SyncErrorCode> getEntries() {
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
