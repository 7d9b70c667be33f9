/*
 * Names five network cost classes, from OFFLINE to UNKNOWN.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkCostClass {
    OFFLINE,
    UNMETERED,
    METERED,
    CONSTRAINED,
    UNKNOWN;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries<NetworkCostClass> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<NetworkCostClass> getEntries() {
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
