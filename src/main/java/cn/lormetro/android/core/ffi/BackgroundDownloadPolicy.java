package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Ordinals are WIFI_ONLY 0, ALWAYS_ALLOW 1, PAUSED 2; inserting a constant shifts those after it.
 */
public enum BackgroundDownloadPolicy {
    WIFI_ONLY,
    ALWAYS_ALLOW,
    PAUSED;

    private static final EnumEntryList ENTRIES = EnumEntryLists.entriesOf(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The field initializer calls this with a null marker.
         */
        public /* synthetic */ Companion(ConstructorMarker marker) {
            this();
        }
    }
}
