/*
 * Declares three enum constants with no fields or behaviour, plus a cached entries list and an
 * empty companion.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackgroundDownloadPolicy {
    WIFI_ONLY,
    ALWAYS_ALLOW,
    PAUSED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    /**
     * Each call returns the same list instance rather than a fresh array copy.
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
