/*
 * Defines the ten keys a general listing can be sorted by, including RANDOM alongside name, dates,
 * counts, duration and track positions.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortField {
    NAME,
    DATE_ADDED,
    RELEASE_DATE,
    PLAY_COUNT,
    DURATION,
    TRACK_NUMBER,
    DISC_TRACK,
    ARTIST,
    ALBUM,
    RANDOM;

    /**
     * Because the list is taken from values() once at class load, it always holds the ten
     * constants from NAME to RANDOM.
     */
    private static final EnumEntries<SortField> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SortField> getEntries() {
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
