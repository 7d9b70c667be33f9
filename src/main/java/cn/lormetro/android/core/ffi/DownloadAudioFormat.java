/*
 * Names eight download audio formats, with ORIGIN first at ordinal 0 and ALAC last at 7.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DownloadAudioFormat
{
    ORIGIN,
    MP3,
    AAC,
    FLAC,
    WAV,
    OPUS,
    OGG,
    ALAC;

    /**
     * Built once at class load from values(), so getEntries returns the same list, in declaration
     * order, on every call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
