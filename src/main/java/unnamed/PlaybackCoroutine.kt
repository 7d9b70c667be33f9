/*
 * Runs one of several playback jobs for a PlaybackQueueViewModel, chosen by label when the object
 * is invoked as a suspend lambda. Most labels collect one of the controller's state flows into a
 * StateCollector tagged with a numeric id. The other labels act on the queue: discard a pending
 * track, skip to the next or previous item, or toggle play and pause. Each queue action ends by
 * passing its result to handleFailure.
 */
package unnamed

import cn.lormetro.android.core.ffi.PlaybackTransportKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Coroutine bodies launched for PlaybackQueueViewModel; label selects which one runs.
class PlaybackCoroutine(
    val label: Int,
    val controller: PlaybackQueueViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The collector id does not follow the label: label 3 passes 0 and label 1 passes 1, so keep
     * this table in step with StateCollector. A StateFlow collection never completes on its own,
     * so labels 1–11 run until cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> case0()
            1 -> collectPlayback(controller.playerHost.controller.shuffleFlow, 1)
            2 -> collectPlayback(controller.playerHost.controller.pendingTrackFlow, 2)
            3 -> collectPlayback(controller.playerHost.controller.playbackStateFlow, 0)
            4 -> collectPlayback(controller.playerHost.controller.positionMsFlow, 3)
            5 -> collectPlayback(controller.playerHost.controller.nowPlayingInfoFlow, 4)
            6 -> collectPlayback(controller.playerHost.controller.currentTrackIdFlow, 5)
            7 -> collectPlayback(controller.playerHost.controller.queueItemsFlow, 6)
            8 -> collectPlayback(controller.playerHost.controller.queueIndexFlow, 7)
            9 -> collectPlayback(controller.playerHost.controller.repeatModeFlow, 8)
            10 -> collectPlayback(controller.playerHost.controller.autoplayFlow, 9)
            11 -> collectPlayback(controller.playerHost.controller.playModeFlow, 10)
            12 -> case12()
            13 -> case13()
            14 -> case14()
            else -> caseDefault()
        }
    }

    private suspend fun case0() {
        // Nothing happens when no track is pending, or when the pending track has no trackId.
        val pending = controller.queueBuilder.pendingTrackFlow.value ?: return
        pending.trackId?.let { trackId ->
            controller.queueBuilder.discardTrack(trackId)
        }
    }

    private suspend fun case12() {
        // This uses the same collector as the flow labels, with id 11, but reads the service
        // scope's state.
        controller.serviceScope.state.flow.collect(StateCollector(controller, 11))
    }

    private suspend fun case13() {
        val snapshot = controller.queueState.value
        val items = snapshot.queueItems
        val item = when {
            items.isEmpty() -> null
            snapshot.currentQueueIndex == null -> items.firstOrNull()
            else -> {
                val index = snapshot.currentQueueIndex
                // With 3 items at index 2, repeat-all or looping gives 0, and otherwise null,
                // meaning no item. A missing current index starts from the first item.
                val nextIndex = when {
                    index + 1 < items.size -> index + 1
                    index == items.lastIndex &&
                        (snapshot.repeatMode == RepeatMode.ALL || snapshot.loopPlaybackEnabled) -> 0
                    else -> null
                }
                nextIndex?.let(items::getOrNull)
            }
        }
        // The chosen item, possibly null, is mapped to a transport. When none comes back, the
        // queue builder refreshes playback instead of running the lambda.
        val resolved = controller.resolveTransport(item)
        val result = if (resolved != null) {
            controller.runIfAllowed(resolved, ResultLambda(0, null, controller))
        } else {
            controller.queueBuilder.refreshPlayback()
        }
        controller.handleFailure(result)
    }

    private suspend fun case14() {
        val snapshot = controller.queueState.value
        val items = snapshot.queueItems
        val item = when {
            items.isEmpty() -> null
            snapshot.currentQueueIndex == null -> items.firstOrNull()
            else -> {
                val index = snapshot.currentQueueIndex
                // This mirrors the next-item rule: index 0 wraps to the last index only under
                // repeat-all or looping, so 3 items give 2.
                val previousIndex = when {
                    index > 0 -> index - 1
                    index == 0 &&
                        (snapshot.repeatMode == RepeatMode.ALL || snapshot.loopPlaybackEnabled) ->
                        items.lastIndex
                    else -> null
                }
                previousIndex?.let(items::getOrNull)
            }
        }
        val resolved = controller.resolveTransport(item)
        val result = if (resolved != null) {
            controller.runIfAllowed(resolved, ResultLambda(1, null, controller))
        } else {
            controller.queueBuilder.skipPrevious()
        }
        controller.handleFailure(result)
    }

    private suspend fun caseDefault() {
        // Playing or buffering means this press pauses through togglePlayPause. Any other status
        // starts the current item instead.
        val status = controller.progressState.value.status
        if (status == PlaybackStatus.PLAYING || status == PlaybackStatus.BUFFERING) {
            controller.handleFailure(controller.queueBuilder.togglePlayPause())
            return
        }
        val current = controller.queueState.value.getCurrentQueueItem()
        val resolved = controller.resolveTransport(current)
        val result = if (resolved != null) {
            controller.runIfAllowed(resolved, ResultLambda(2, null, controller))
        } else {
            // When the current item has no transport, the remote stream kind is tried.
            controller.runIfAllowed(
                PlaybackTransportKind.REMOTE_STREAM,
                ResultLambda(3, null, controller),
            )
        }
        controller.handleFailure(result)
    }

    private suspend fun collectPlayback(
        stateFlow: MutableStateFlow<*>,
        collectorId: Int,
    ) {
        // The star projection lets every flow type share this one collector.
        stateFlow.collect(StateCollector(controller, collectorId))
    }
}
