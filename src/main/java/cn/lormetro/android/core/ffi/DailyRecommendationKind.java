/*
 * Names the two kinds of daily recommendation, tracks and albums, and keeps them as a cached
 * entries list.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DailyRecommendationKind {
    TRACKS,
    ALBUMS;


    /**
     * Built once from values(), so the order of getEntries follows the declaration order;
     * reordering the constants changes that order.
     */
    private static final EnumEntries<DailyRecommendationKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    public static EnumEntries<DailyRecommendationKind> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
