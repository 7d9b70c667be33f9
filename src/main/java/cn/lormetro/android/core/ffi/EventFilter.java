/*
 * Eight event category constants, from PLAYBACK at ordinal 0 to APP_CONFIG at 7.
 */
package cn.lormetro.android.core.ffi;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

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

    /**
     * Built once from values() at class load; getEntries returns this same list, in declaration
     * order, on every call.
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
