/*
 * Enumerates the current user's role as UNKNOWN, USER or ADMIN and keeps the constants in an
 * EnumEntries list that is built once; Companion holds no state.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CurrentUserRoleInfo {
    UNKNOWN,
    USER,
    ADMIN;

    public static final Companion Companion = new Companion(null);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
