/*
 * Enumerates three queue order constants: NATURAL, SOURCE_RANDOM and LOCAL_SHUFFLE. getEntries
 * returns a list built once from values() that keeps declaration order.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayQueueOrderSource {
    NATURAL,
    SOURCE_RANDOM,
    LOCAL_SHUFFLE;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built at class initialisation, so each getEntries call returns the same list object.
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
