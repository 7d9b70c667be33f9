/*
 * Defines the seven fields a smart playlist can be sorted by, from artist name through play count
 * and rating to ID.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartPlaylistSortField {
    ARTIST_NAME,
    ALBUM_NAME,
    TRACK_NUMBER,
    YEAR,
    PLAY_COUNT,
    RATING,
    ID;

    /**
     * Entries keep declaration order, so ARTIST_NAME has ordinal 0 and ID has ordinal 6, the same
     * order values() returns.
     */
    private static final EnumEntries<SmartPlaylistSortField> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SmartPlaylistSortField> getEntries() {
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
