package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

/**
 * UNKNOWN is declared last, so new codes added before it shift its ordinal.
 */
public enum ErrorCode
{
    NETWORK,
    AUTHENTICATION,
    PLAYBACK,
    DOWNLOAD,
    DATABASE,
    SERVER,
    UNKNOWN;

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
