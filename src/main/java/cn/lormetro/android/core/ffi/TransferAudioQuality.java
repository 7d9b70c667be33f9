/*
 * Defines the audio quality levels a transfer can use, declared from ORIGINAL first to LOW last.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferAudioQuality {
    ORIGINAL,
    VERY_HIGH,
    HIGH,
    STANDARD,
    LOW;

    /**
     * Entries follow declaration order, so ORIGINAL has ordinal 0 and LOW has ordinal 4.
     */
    private static final EnumEntries<TransferAudioQuality> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries<TransferAudioQuality> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
