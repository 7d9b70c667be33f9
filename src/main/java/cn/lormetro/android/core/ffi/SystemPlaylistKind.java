/*
 * Defines the kinds of system playlist; it currently has a single constant,
 * AUDIO_STATION_SHARED_SONGS.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SystemPlaylistKind {
    AUDIO_STATION_SHARED_SONGS;

    /**
     * With one constant, getEntries returns a one-element list whose only member has ordinal 0.
     */
    private static final EnumEntries<SystemPlaylistKind> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SystemPlaylistKind> getEntries() {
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
