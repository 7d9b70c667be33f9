package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesHelper;

public enum UserLibraryType {
    MUSIC,
    PODCAST,
    AUDIOBOOK,
    RINGTONE;

    /**
     * Built once from values(), so it lists the constants in declaration order, MUSIC first and
     * RINGTONE last.
     */
    private static final EnumEntries entries = EnumEntriesHelper.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
