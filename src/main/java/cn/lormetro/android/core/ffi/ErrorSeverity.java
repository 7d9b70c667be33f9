/*
 * Four severities declared INFO, WARNING, ERROR, FATAL; enum compareTo follows that order, so INFO
 * sorts lowest.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ErrorSeverity
{
    INFO,
    WARNING,
    ERROR,
    FATAL;

    /**
     * Built once from values(); getEntries returns it in that same order.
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
