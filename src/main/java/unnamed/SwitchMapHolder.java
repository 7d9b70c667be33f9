/*
 * Builds two lookup tables, indexed by enum ordinal, that turn playback preparation stages into
 * case numbers 1 to 3 and authentication statuses into 1 to 6.
 */
package unnamed;

import cn.lormetro.android.core.ffi.AuthenticationStatus;
import cn.lormetro.android.core.ffi.PlaybackPreparationStage;

/**
 * SwitchMapHolder: Data holder for switch mapping.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$cn$lormetro$android$core$ffi$PlaybackPreparationStage;
    public static final int[] $SwitchMap$cn$lormetro$android$core$ffi$AuthenticationStatus;

    static {
        // Sized by the enum's constant count at run time; an ordinal with no entry stays 0.
        int[] stageMap = new int[PlaybackPreparationStage.values().length];
        try {
            // Each assignment sits in its own try block. A constant missing from the loaded enum
            // raises NoSuchFieldError, which is caught, so its slot stays 0 and the other entries
            // are still set.
            stageMap[PlaybackPreparationStage.FETCHING_TRACKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[PlaybackPreparationStage.BUILDING_QUEUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[PlaybackPreparationStage.ABOUT_TO_PLAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cn$lormetro$android$core$ffi$PlaybackPreparationStage = stageMap;
        // Authentication statuses follow the same pattern, numbered 1 through 6 in the order they
        // are written.
        int[] statusMap = new int[AuthenticationStatus.values().length];
        try {
            statusMap[AuthenticationStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AuthenticationStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AuthenticationStatus.TOKEN_REFRESHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AuthenticationStatus.TOKEN_REFRESH_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AuthenticationStatus.REAUTHENTICATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[AuthenticationStatus.REAUTHENTICATION_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cn$lormetro$android$core$ffi$AuthenticationStatus = statusMap;
    }
}
