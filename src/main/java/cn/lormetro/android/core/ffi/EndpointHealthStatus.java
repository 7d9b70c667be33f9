package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

/**
 * UNKNOWN is declared first and stays distinct from UNAVAILABLE. Getting entries returns the
 * constants in this order.
 */
public enum EndpointHealthStatus
{
    UNKNOWN,
    AVAILABLE,
    UNAVAILABLE;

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
