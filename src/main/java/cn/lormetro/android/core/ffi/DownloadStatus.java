package cn.lormetro.android.core.ffi;

import unnamed.cw;
import unnamed.r91;
import unnamed.wq0;

/**
 * Same names as DownloadTaskStatus, but COMPLETED comes before FAILED here. Convert between the
 * two by name, never by ordinal.
 */
public enum DownloadStatus
{
    PENDING,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED;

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
