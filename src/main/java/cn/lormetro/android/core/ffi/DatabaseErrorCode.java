/*
 * Lists five database failure categories, from connection and query failures to migration,
 * constraint and not-found cases, and caches them as a read-only entries list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DatabaseErrorCode {
    CONNECTION_FAILED,
    QUERY_FAILED,
    MIGRATION_FAILED,
    CONSTRAINT_VIOLATION,
    NOT_FOUND;


    /**
     * Built once from values(), so its order and each constant's ordinal follow the declaration
     * order above.
     */
    private static final EnumEntries<DatabaseErrorCode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    public static EnumEntries<DatabaseErrorCode> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
