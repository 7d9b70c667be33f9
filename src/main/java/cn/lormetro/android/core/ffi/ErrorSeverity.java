package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

/**
 * Declared from INFO to FATAL. Any comparison by ordinal depends on keeping this order.
 */
public enum ErrorSeverity
{
    INFO,
    WARNING,
    ERROR,
    FATAL;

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
