/*
 * Enumerates five playback event statuses. Unlike PlaybackStatus it has no IDLE constant.
 * getEntries lists the constants in declaration order.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackEventStatus {
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING,
    ERROR;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built once from values() at class initialisation and shared by all getEntries calls.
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
