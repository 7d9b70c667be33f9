/*
 * Declares three enum constants with no fields or behaviour. Callers read them through values() or
 * the cached entries list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutoDownloadSourceKind {
    FAVORITE_TRACKS,
    FREQUENTLY_PLAYED,
    PLAYLIST;

    /**
     * Initialised after the constants exist, so any read from outside the class sees the full
     * list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
