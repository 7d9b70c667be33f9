/*
 * Tells why playback moved to another item. The move is either AUTOMATIC or one of three user
 * actions: next, previous or jumping to an index.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HostPlaybackSwitchReason {
    AUTOMATIC,
    USER_NEXT,
    USER_PREVIOUS,
    USER_SEEK_INDEX;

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
