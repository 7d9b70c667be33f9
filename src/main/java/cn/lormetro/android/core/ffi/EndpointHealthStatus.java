/*
 * Three endpoint health states, with UNKNOWN first at ordinal 0, then AVAILABLE and UNAVAILABLE.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EndpointHealthStatus
{
    UNKNOWN,
    AVAILABLE,
    UNAVAILABLE;

    /**
     * Built once from values() at class load; getEntries returns the same list on each call.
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
