package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Declaration order fixes each constant's ordinal and the order getEntries returns.
 */
public enum AuthMethod {
    USERNAME_PASSWORD,
    O_AUTH2,
    API_KEY,
    ONLY_USERNAME;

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
