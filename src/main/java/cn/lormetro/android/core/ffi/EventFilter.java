package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

/**
 * ERROR here names an event category; it is separate from ErrorCode and ErrorSeverity.
 */
public enum EventFilter
{
    PLAYBACK,
    QUEUE,
    DOWNLOAD,
    SERVER_CONFIG,
    AUTHENTICATION,
    SYNC,
    ERROR,
    APP_CONFIG;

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
