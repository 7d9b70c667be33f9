package unnamed

import cn.lormetro.android.core.ffi.PlaybackPreparationStage
import cn.lormetro.android.core.ffi.PreparedQueueFromSourceResult
import cn.lormetro.android.core.ffi.QueueBuildRequest

// The player's models, as PlaybackController2 publishes them and PlaybackQueueViewModel shows
// them: the playback state, the track it plays, the queue's modes, the queue preparation, the
// sleep timer and the mobile-data confirmation.

/** The player's status, the same states the core's control center knows. */
enum class PlaybackStatus {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING,
    ERROR,
}

/** The order the queue plays in (the core's PlaybackMode); [label] is its name on screen and to TalkBack. */
enum class PlaybackMode2(val label: String) {
    SEQUENTIAL("顺序播放"),
    SHUFFLE("随机播放"),
    SINGLE_LOOP("单曲循环"),
}

/** What the loop controls (now playing's ↻, the queue sheet's ∞) say of list looping. */
fun loopLabel(enabled: Boolean): String = if (enabled) "列表循环：已开启" else "列表循环：已关闭"

/** What happens at the end of the queue or track (the core's RepeatMode). */
enum class RepeatMode2 {
    NONE,
    ALL,
    ONE,
}

/**
 * What the player plays now: [positionMs] of [durationMs] (null while unknown) on [trackId],
 * at [volume] and [playbackSpeed]; [progress] is the position in percent of the duration.
 */
data class PlaybackSnapshot(
    val status: PlaybackStatus = PlaybackStatus.IDLE,
    val trackId: String? = null,
    val positionMs: Long = 0L,
    val durationMs: Long? = null,
    val volume: Double = 1.0,
    val playbackSpeed: Double = 1.0,
    val isBuffering: Boolean = false,
    val progress: Double = 0.0,
) {
    companion object {
        /** Nothing loaded. */
        @JvmField
        val EMPTY = PlaybackSnapshot()
    }
}

/**
 * The position the engine reported at [reportedAtMs] (elapsedRealtime) while playing [trackId] at
 * [speed]; the position at a later time is extrapolated from it.
 */
data class PositionReport(
    val trackId: String,
    val positionMs: Long,
    val reportedAtMs: Long,
    val speed: Double,
)

/** A playback error the core reports for the current item. */
data class PlaybackErrorInfo2(val code: String, val message: String)

/** A source queue the core prepared for [request], not applied yet. */
data class PreparedSourceQueue(
    val request: QueueBuildRequest,
    val result: PreparedQueueFromSourceResult,
)

/**
 * A queue preparation in progress (task [trackId]): its [kind] of stage, the tracks loaded so far
 * ([index]) of [count], and whether the progress is shown.
 */
data class PendingTrack(
    val trackId: String,
    val kind: PlaybackPreparationStage,
    val index: Int?,
    val count: Int?,
    val isVisible: Boolean,
)

/** The user's answer to a mobile-data playback confirmation. */
enum class TransportResult {
    /** Play over the current (metered) network. */
    ALLOW,

    /** Play, and allow playing over metered networks from now on. */
    ALLOW_ALWAYS,

    /** Don't play. */
    CANCEL,
}

/** A pending mobile-data playback confirmation: the dialog's [title] and [message]. */
data class MobileDataConfirmation(val title: String, val message: String)

/** Whether the sleep timer still counts down or waits for the current track to end. */
enum class SleepTimerPhase2 {
    COUNTING_DOWN,
    WAITING_FOR_TRACK_END,
}

/** What the sleep timer does when it runs out. */
enum class SleepTimerExpiry {
    PAUSE_IMMEDIATELY,
    AFTER_CURRENT_TRACK,
}

/**
 * A sleep timer: while [isActive], it runs out at [deadlineMs] (wall clock) after [presetMinutes];
 * while it waits for the end of a track, [trackId] is that track.
 */
data class SleepTimerState(
    val deadlineMs: Long,
    val presetMinutes: Int,
    val expiry: SleepTimerExpiry,
    val phase: SleepTimerPhase2,
    val trackId: String? = null,
    val isActive: Boolean = true,
) {
    companion object {
        /** No timer armed. */
        @JvmField
        val INACTIVE = SleepTimerState(0L, 0, SleepTimerExpiry.PAUSE_IMMEDIATELY, SleepTimerPhase2.COUNTING_DOWN, null, false)
    }
}

/** The sleep timer as the player shows it. */
data class SleepTimerStatus(
    val isActive: Boolean,
    val deadlineMs: Long,
    val remainingSeconds: Long,
    val presetMinutes: Int,
    val expiry: SleepTimerExpiry,
    val phase: SleepTimerPhase2,
)
