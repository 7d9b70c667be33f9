/*
 * Holds one mutable snapshot of queue, current item and media, play mode, loop and next/previous
 * flags, any playback error and sleep timer; the nullable fields may be absent.
 */
package cn.lormetro.android.core.ffi

data class PlaybackControlCenterSnapshot (
    var queue: QueueState,
    var currentItem: QueueItem?,
    var currentMedia: CurrentMediaSnapshot?,
    var playbackMode: PlaybackMode,
    var loopPlaybackEnabled: Boolean,
    var canGoNext: Boolean,
    var canGoPrevious: Boolean,
    var playbackError: PlaybackErrorInfo?,
    var sleepTimer: SleepTimerSnapshot?
) {
    companion object
}
