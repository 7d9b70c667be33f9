package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Ordinals follow declaration order: MP3 is 0, AAC 1, OPUS 2.
 */
public enum AutoDownloadTranscodeFormat {
    MP3,
    AAC,
    OPUS;

    /**
     * Captured once from values() when the enum class initializes.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.entriesOf(values());
    public static final Companion Companion = new Companion(null);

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
