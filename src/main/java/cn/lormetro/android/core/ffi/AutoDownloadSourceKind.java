package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Reordering these three constants changes their ordinals and getEntries order.
 */
public enum AutoDownloadSourceKind {
    FAVORITE_TRACKS,
    FREQUENTLY_PLAYED,
    PLAYLIST;

    private static final EnumEntryList ENTRIES = EnumEntryLists.entriesOf(values());
    public static final Companion Companion = new Companion(null);

    /**
     * Returns the list built at class initialization, the same reference each call.
     */
    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(ConstructorMarker marker) {
            this();
        }
    }
}
