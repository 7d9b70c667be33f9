/*
 * Declares four enum constants without fields or behaviour, and exposes them through a cached
 * entries list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthMethod {
    USERNAME_PASSWORD,
    O_AUTH2,
    API_KEY,
    ONLY_USERNAME;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    /**
     * Returns the list built once at class load, in declaration order, so no new array is copied
     * per call the way values() does.
     */
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
