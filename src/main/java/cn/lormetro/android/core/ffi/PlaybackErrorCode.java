/*
 * Enumerates five playback error codes, from UNSUPPORTED_FORMAT to STREAM_ERROR, which getEntries
 * returns as one list built at class load in declaration order.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackErrorCode {
    UNSUPPORTED_FORMAT,
    DECODE_FAILED,
    BUFFER_FAILED,
    AUDIO_DEVICE_ERROR,
    STREAM_ERROR;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built once from values(), so each getEntries call returns the same list.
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
