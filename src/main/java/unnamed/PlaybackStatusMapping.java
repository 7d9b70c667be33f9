/*
 * Builds lookup tables that turn enum ordinals into small case numbers, with 0 meaning no case.
 * Only the HostPlaybackRuntimeStatus table is kept in a field. The mode and PlaybackStatus tables
 * are filled by fixed positions and stay local to the initializer. Each slot is filled in its own
 * try block, so a missing enum constant leaves just that slot at 0.
 */
package unnamed;

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus;
import cn.lormetro.android.core.ffi.PlaybackMode;

public abstract class PlaybackStatusMapping {
    /**
     * Indexed by HostPlaybackRuntimeStatus ordinal. For example, the slot at PAUSED's ordinal
     * holds 4, and any unlisted constant holds 0.
     */
    public static final int[] $SwitchMap$cn$lormetro$android$core$ffi$HostPlaybackRuntimeStatus;

    static {
        int[] statusMap = new int[HostPlaybackRuntimeStatus.values().length];
        try {
            statusMap[HostPlaybackRuntimeStatus.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[HostPlaybackRuntimeStatus.BUFFERING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[HostPlaybackRuntimeStatus.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[HostPlaybackRuntimeStatus.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[HostPlaybackRuntimeStatus.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[HostPlaybackRuntimeStatus.STOPPED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[HostPlaybackRuntimeStatus.ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cn$lormetro$android$core$ffi$HostPlaybackRuntimeStatus = statusMap;
        int[] modeMap = new int[PlaybackMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Slots are written by position: 1→1, 4→2, 2→3, 3→4, 0→5 and 5→6. PlaybackStatus therefore
        // needs at least six constants, because an out-of-range index is not caught by these
        // handlers.
        int[] playbackStatusMap = new int[PlaybackStatus.values().length];
        try {
            playbackStatusMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playbackStatusMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playbackStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            playbackStatusMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playbackStatusMap[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            playbackStatusMap[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
