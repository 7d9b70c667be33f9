/*
 * Enumerates three preparation stages: FETCHING_TRACKS, BUILDING_QUEUE and ABOUT_TO_PLAY.
 * getEntries returns them in declaration order through a list built once.
 */
package cn.lormetro.android.core.ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackPreparationStage {
    FETCHING_TRACKS,
    BUILDING_QUEUE,
    ABOUT_TO_PLAY;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built from values() at class initialisation, so getEntries returns that same list every
     * time.
     */
    private static final EnumEntries $entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $entries;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
