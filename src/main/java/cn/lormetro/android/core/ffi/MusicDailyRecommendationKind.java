package cn.lormetro.android.core.ffi;

import unnamed.ConstructorMarker;
import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * Kind of item a daily recommendation holds.
 */
public enum MusicDailyRecommendationKind
{
    TRACKS,
    ALBUMS;

    /**
     * Built once from values(), so it follows declaration order. Reordering constants reorders it.
     */
    private static final EnumEntryList entries = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries()
    {
        return entries;
    }

    public static final MusicDailyRecommendationKind.Companion Companion = new MusicDailyRecommendationKind.Companion(null);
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
