/*
 * Lists four kinds of user library. entries is built once from values() when the class initializes
 * and is handed out by getEntries; Companion has no members.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserLibraryType {
    MUSIC,
    PODCAST,
    AUDIOBOOK,
    RINGTONE;

    /**
     * Cached so that getEntries returns the same list on each call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
