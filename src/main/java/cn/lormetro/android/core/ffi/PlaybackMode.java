/*
 * Enumerates three playback modes: SEQUENTIAL, SHUFFLE and SINGLE_LOOP. getEntries returns them as
 * a list fixed at class load in declaration order.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackMode {
    SEQUENTIAL,
    SHUFFLE,
    SINGLE_LOOP;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Cached once from values(), so getEntries does not rebuild the list.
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
