/*
 * Lists the kinds of library change events. Three of them are item edits (ADDED, UPDATED, DELETED)
 * and two mark a refresh starting and finishing.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibraryChangeType {
    ADDED,
    UPDATED,
    DELETED,
    REFRESHING,
    REFRESH_COMPLETED;

    /**
     * Built once from values(), in declaration order, shared by every getEntries call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
