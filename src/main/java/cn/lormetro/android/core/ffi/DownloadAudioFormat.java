package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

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
     * Built once from values(), so getEntries follows declaration order: ORIGIN first, ALAC last.
     */
    private static final /* synthetic */ r91 $ENTRIES = cw.m(values());
    public static final Companion Companion = new Companion(null);

    public static r91 getEntries()
    {
        return $ENTRIES;
    }

    public static final class Companion
    {
        /**
         * The marker argument is unused; this constructor only gives public access to the private
         * one.
         */
        public Companion(wq0 marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
