/*
 * Enumerates six playback statuses, IDLE plus the five found in PlaybackEventStatus. getEntries
 * returns them in declaration order through a cached list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackStatus {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING,
    ERROR;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created once from values() and reused, so getEntries allocates nothing.
     */
    private static final EnumEntries $entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $entries;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
