/*
 * Enumerates the two lyric search sources, SERVER and CUSTOM.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LyricSearchSource
{
    SERVER,
    CUSTOM;

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries()
    {
        return entries;
    }

    public static final LyricSearchSource.Companion Companion = new LyricSearchSource.Companion(null);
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
