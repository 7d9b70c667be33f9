/*
 * Declares three enum constants with no fields or behaviour, in a fixed declaration order that the
 * entries list keeps.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AutoDownloadTranscodeFormat {
    MP3,
    AAC,
    OPUS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Created once at class load. The companion carries no state and no methods.
     */
    public static final Companion Companion = new Companion(null);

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
