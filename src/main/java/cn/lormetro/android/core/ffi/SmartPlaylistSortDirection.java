/*
 * Defines the two directions a smart playlist sort can take, ASC and DESC.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartPlaylistSortDirection {
    ASC,
    DESC;

    private static final EnumEntries<SmartPlaylistSortDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The companion has no members; it exists only as a static handle, and its marker constructor
     * simply delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<SmartPlaylistSortDirection> getEntries() {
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
