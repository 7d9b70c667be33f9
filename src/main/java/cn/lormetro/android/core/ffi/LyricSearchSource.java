package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * Where lyrics are looked up.
 */
public enum LyricSearchSource
{
    SERVER,
    CUSTOM;

    /**
     * Built once from values(), so it follows declaration order. Reordering constants reorders it.
     */
    private static final EnumEntryList entries = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries()
    {
        return entries;
    }

    public static final LyricSearchSource.Companion Companion = new LyricSearchSource.Companion(null);
    public static final class Companion
    {
        public Companion(ConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
}
