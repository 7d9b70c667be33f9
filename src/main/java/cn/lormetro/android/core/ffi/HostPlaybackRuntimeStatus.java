/*
 * Lists seven playback states the host can report. Among them are the ongoing states BUFFERING,
 * PLAYING, PAUSED and PROGRESS, plus STOPPED, COMPLETED and ERROR.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HostPlaybackRuntimeStatus {
    BUFFERING,
    PLAYING,
    PAUSED,
    STOPPED,
    PROGRESS,
    COMPLETED,
    ERROR;

    /**
     * Built once from values(), in declaration order (BUFFERING first, ERROR last).
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it just forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
