/*
 * Six task states, the same constants as DownloadStatus but with FAILED before COMPLETED;
 * DownloadManagerInterface filters its task lists by this enum.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DownloadTaskStatus
{
    PENDING,
    DOWNLOADING,
    PAUSED,
    FAILED,
    COMPLETED,
    CANCELLED;

    /**
     * Built once from values(); FAILED sits at index 3 and COMPLETED at 4.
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
