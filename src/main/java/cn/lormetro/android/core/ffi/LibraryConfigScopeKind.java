/*
 * Tells whether a config scope covers one LIBRARY or ALL_LIBRARIES. Exposes the two values through
 * EnumEntries.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibraryConfigScopeKind {
    LIBRARY,
    ALL_LIBRARIES;

    /**
     * Built once from values(), in declaration order.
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
