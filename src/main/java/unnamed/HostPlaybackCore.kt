package unnamed

import cn.lormetro.android.core.ffi.EnqueueRequest
import cn.lormetro.android.core.ffi.HostPlaybackSwitchCommand
import cn.lormetro.android.core.ffi.HostPlaybackSwitchEvent
import cn.lormetro.android.core.ffi.HostPlaybackSwitchPlan
import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import cn.lormetro.android.core.ffi.HostPlaybackTerminalEventKind
import cn.lormetro.android.core.ffi.HostPlaybackWindow
import cn.lormetro.android.core.ffi.HostPlaybackWindowSyncResult
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.PreparedQueueFromSourceResult
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildRequest
import cn.lormetro.android.core.ffi.ReplaceAllRequest
import java.util.concurrent.atomic.AtomicLong

// The core calls of the host playback protocol, as HostPlaybackOrchestrator runs them through
// CoroutineRunner.run: each goes to the core's PlayQueue or PlaybackControlCenter, and the calls
// that change the queue answer with the control center's snapshot after the change.

/** Sequence numbers of the switch events the host confirms, increasing within the process. */
private val switchEventSeq = AtomicLong(0L)

suspend fun Lormetro.playbackControlCenterSnapshot(): PlaybackControlCenterSnapshot =
    controlCenter().snapshot() as PlaybackControlCenterSnapshot

/** Replaces the queue with a source queue prepared by [prepareQueueFromSource]. */
suspend fun Lormetro.applyPreparedQueue(
    request: QueueBuildRequest,
    prepared: PreparedQueueFromSourceResult,
): PlaybackControlCenterSnapshot {
    queue().replacePreparedFromSource(request, prepared)
    return playbackControlCenterSnapshot()
}

/**
 * Replaces the queue with [tracks]. [startIndex] picks the first item; null leaves it to the core
 * under [playbackMode] (for shuffle, a random one).
 */
suspend fun Lormetro.buildQueueFromTracks(
    tracks: List<EnqueueRequest>,
    startIndex: UInt?,
    playbackMode: QueueBuildPlaybackMode,
): PlaybackControlCenterSnapshot {
    queue().replaceAll(ReplaceAllRequest(tracks, startIndex?.toInt(), playbackMode))
    return playbackControlCenterSnapshot()
}

/** Resolves a library source to a queue without applying it; [prepareId] names the task. */
suspend fun Lormetro.prepareQueueFromSource(
    prepareId: String,
    request: QueueBuildRequest,
): PreparedQueueFromSourceResult = queue().prepareFromSourceWithTask(prepareId, request)

fun Lormetro.cancelQueuePreparation(prepareId: String) {
    queue().cancelPrepareFromSource(prepareId)
}

/**
 * The queue the core restored from its data directory, made ready for the host again: switches
 * still pending from an earlier session and the last playback error are dropped.
 */
suspend fun Lormetro.restoreHostPlayback(): PlaybackControlCenterSnapshot =
    controlCenter().resetPlaybackContext() as PlaybackControlCenterSnapshot

/**
 * The window around the core's current item (previous, current, next), or null for an empty
 * queue. Its current entry carries the saved position as its start position.
 */
suspend fun Lormetro.hostPlaybackWindow(): HostPlaybackWindow? =
    controlCenter().prepareHostPlaybackWindow() as HostPlaybackWindow?

suspend fun Lormetro.currentHostPlaybackWindow(): HostPlaybackWindow? = hostPlaybackWindow()

/** Asks the core where a switch of [reason] goes; null when there is nowhere to go. */
suspend fun Lormetro.planHostPlaybackSwitch(
    reason: HostPlaybackSwitchReason,
    index: Int?,
): HostPlaybackSwitchPlan? =
    controlCenter().planHostMediaSwitch(
        HostPlaybackSwitchCommand(reason, index?.coerceAtLeast(0)?.toUInt()),
    ) as HostPlaybackSwitchPlan?

/**
 * Tells the core the engine switched from one queue item to another. A switch the host asked for
 * carries its [plan]'s transition token; an automatic one has no plan.
 */
suspend fun Lormetro.confirmHostPlaybackSwitch(
    hostSessionId: String,
    reason: HostPlaybackSwitchReason,
    fromQueueItemId: String,
    toQueueItemId: String,
    plan: HostPlaybackSwitchPlan?,
): HostPlaybackWindowSyncResult =
    controlCenter().confirmHostMediaSwitch(
        HostPlaybackSwitchEvent(
            plan?.transitionToken,
            hostSessionId,
            switchEventSeq.incrementAndGet().toULong(),
            reason,
            fromQueueItemId,
            toQueueItemId,
        ),
    ) as HostPlaybackWindowSyncResult

suspend fun Lormetro.reportHostPlaybackTerminalEvent(
    trackId: String,
    serverId: String,
    hostSessionId: String,
    eventSeq: ULong,
    kind: HostPlaybackTerminalEventKind,
    errorCode: String?,
    errorMessage: String?,
): PlaybackControlCenterSnapshot =
    // The first commit's notifier: its fields fill the event's in order, whatever their names say.
    HostTerminalEventNotifier(trackId, serverId, hostSessionId, eventSeq.toLong(), kind, errorCode, errorMessage)
        .notify(this) as PlaybackControlCenterSnapshot
