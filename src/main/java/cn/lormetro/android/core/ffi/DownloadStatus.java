/*
 * Six download states, PENDING to CANCELLED. The constants match DownloadTaskStatus, but here
 * COMPLETED comes before FAILED, so the ordinals differ.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DownloadStatus
{
    PENDING,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED;

    /**
     * getEntries returns this list, built once from values(), with COMPLETED at index 3 and FAILED
     * at 4.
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
