package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

public enum DownloadSourceKind
{
    ORIGINAL,
    STREAM_FALLBACK;

    /**
     * Built once from values(); ORIGINAL has ordinal 0 and STREAM_FALLBACK has ordinal 1.
     */
    private static final /* synthetic */ r91 $ENTRIES = cw.m(values());
    public static final Companion Companion = new Companion(null);

    public static r91 getEntries()
    {
        return $ENTRIES;
    }

    public static final class Companion
    {
        public Companion(wq0 marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
