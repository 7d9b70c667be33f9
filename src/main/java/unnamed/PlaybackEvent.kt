package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason

/**
 * What a host playback engine reports to [PlaybackController] and, through it, to
 * [HostPlaybackOrchestrator]. The orchestrator handles them one at a time, in arrival order.
 */
sealed class PlaybackEvent {
    /** A periodic tick while playing: the position moved. */
    data object Progress : PlaybackEvent()

    /** Play/pause, buffering, volume, speed or the loaded media changed. */
    data object StateChanged : PlaybackEvent()

    /** The engine played the last item of its window to the end. */
    data object Completed : PlaybackEvent()

    /** Playback was stopped without reaching the end. */
    data object Stopped : PlaybackEvent()

    /**
     * The engine moved from one queue item to another, either by itself at the end of a track
     * ([HostPlaybackSwitchReason.AUTOMATIC]) or because the host asked for the switch.
     */
    data class MediaSwitched(
        val reason: HostPlaybackSwitchReason,
        val fromQueueItemId: String,
        val toQueueItemId: String,
    ) : PlaybackEvent()

    /** The engine failed; [code] is the engine's error code name when it has one. */
    data class Error(
        val code: String?,
        val message: String,
    ) : PlaybackEvent()
}
