/*
 * Defines ascending and descending order, used together with a sort field.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortOrder {
    ASCENDING,
    DESCENDING;

    /**
     * Built once from values(), so ASCENDING sits at index 0 and DESCENDING at index 1 in
     * getEntries.
     */
    private static final EnumEntries<SortOrder> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SortOrder> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
