/*
 * Lists four ready-made library filters: recently added, recently played, most played and random.
 * Each is a named mode with no parameters of its own.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibrarySemanticFilter {
    RECENTLY_ADDED,
    RECENTLY_PLAYED,
    MOST_PLAYED,
    RANDOM;

    /**
     * Built once from values(), in declaration order, shared by all getEntries calls.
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
