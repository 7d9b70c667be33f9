/*
 * Fills these arrays once, when the class loads, and indexes them by enum ordinal. Each known
 * constant maps to a case number starting at 1, while any ordinal without an entry keeps the
 * default 0. Each store catches NoSuchFieldError on its own, so a constant missing at run time
 * leaves its slot at 0 without stopping class initialisation or the remaining stores.
 */
package unnamed;

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus;
import cn.lormetro.android.core.ffi.HostPlaybackTerminalEventKind;

// Ordinal lookup tables used by switch statements over playback enums.
public abstract class PlaybackEventSwitchMap {
    /**
     * Indexed by terminal event kind ordinal: COMPLETED reads 1, STOPPED 2 and ERROR 3.
     */
    public static final int[] $SwitchMap$unnamed$TerminalOutcome;
    /**
     * Indexed by runtime status ordinal: PLAYING 1, BUFFERING 2, PROGRESS 3, PAUSED 4, STOPPED 5,
     * COMPLETED 6, ERROR 7. Any other status reads 0, which matches no case number.
     */
    public static final int[] $SwitchMap$cn$lormetro$android$core$ffi$HostPlaybackRuntimeStatus;

    static {
        int[] outcomeMap = new int[HostPlaybackTerminalEventKind.values().length];
        try {
            outcomeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            outcomeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from values().length so every ordinal of the loaded enum has a slot, even for
        // constants with no case number.
        int[] terminalKindMap = new int[HostPlaybackTerminalEventKind.values().length];
        try {
            terminalKindMap[HostPlaybackTerminalEventKind.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            terminalKindMap[HostPlaybackTerminalEventKind.STOPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            terminalKindMap[HostPlaybackTerminalEventKind.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TerminalOutcome = terminalKindMap;
        int[] runtimeStatusMap = new int[HostPlaybackRuntimeStatus.values().length];
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.BUFFERING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.STOPPED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            runtimeStatusMap[HostPlaybackRuntimeStatus.ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cn$lormetro$android$core$ffi$HostPlaybackRuntimeStatus = runtimeStatusMap;
    }
}
