package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/**
 * Ordinals follow this order; adding a constant anywhere but the end shifts every later ordinal.
 */
public enum AuthenticationStatus {
    SUCCESS,
    FAILED,
    TOKEN_REFRESHED,
    TOKEN_REFRESH_FAILED,
    REAUTHENTICATED,
    REAUTHENTICATION_FAILED;

    /**
     * Initialized once from values() and shared across getEntries calls.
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
