/*
 * Enumerates two decode paths, HARDWARE and SOFTWARE, and exposes them in declaration order
 * through getEntries.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackDecodePath {
    HARDWARE,
    SOFTWARE;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Cached at class initialisation, so getEntries hands back the same list each time.
     */
    private static final EnumEntries $entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $entries;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
