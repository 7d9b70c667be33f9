/*
 * Two download source kinds: ORIGINAL at ordinal 0 and STREAM_FALLBACK at 1.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DownloadSourceKind
{
    ORIGINAL,
    STREAM_FALLBACK;

    /**
     * Built once from values() when the class loads; getEntries returns this same list in
     * declaration order.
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
