/*
 * Enumerates three client log categories and keeps them in an EnumEntries list that is built once
 * from values().
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ClientLogCategory {
    USER_OPERATION,
    SYSTEM,
    DATABASE;

    public static final Companion Companion = new Companion(null);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same shared list on every call, in declaration order.
     */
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
