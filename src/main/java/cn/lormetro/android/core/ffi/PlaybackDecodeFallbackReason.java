/*
 * Enumerates seven reasons for a decode fallback, from UNSUPPORTED_FORMAT to
 * PLATFORM_BACKEND_NOT_IMPLEMENTED. getEntries exposes them in declaration order through a list
 * built once.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackDecodeFallbackReason {
    UNSUPPORTED_FORMAT,
    UNSUPPORTED_TRANSPORT,
    BACKEND_UNAVAILABLE,
    BACKEND_INIT_FAILED,
    RUNTIME_DECODE_FAILED,
    SEEK_NOT_SUPPORTED,
    PLATFORM_BACKEND_NOT_IMPLEMENTED;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created once from values() when the class initialises, and reused by every getEntries call.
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
