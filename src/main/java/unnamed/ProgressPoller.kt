package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ProgressPoller(private val viewModel: PlaybackController2) {
    suspend fun pollProgress(scope: CoroutineScope) {
        while (scope.isActive) {
            // A null report ends the loop, and it does not start again on its own.
            val report = viewModel.positionReport ?: break
            val currentState = viewModel.playbackStateFlow.value
            val updated = PlaybackSnapshotUpdater.update(currentState, report, SystemClock.elapsedRealtime())
            // Reference comparison, so both flows are written only when update returns a new
            // instance.
            if (updated !== currentState) {
                viewModel.playbackStateFlow.value = updated
                viewModel.positionMs.value = updated.positionMs
            }
            // About four position updates per second.
            delay(250L)
        }
    }

    suspend fun runSleepTimer(scope: CoroutineScope) {
        while (scope.isActive) {
            val state = viewModel.sleepTimerState ?: break
            if (state.phase != SleepTimerPhase2.COUNTING_DOWN) {
                break
            }

            // deadlineMs is compared against the wall clock, not elapsedRealtime.
            val remainingMs = state.deadlineMs - System.currentTimeMillis()
            if (remainingMs <= 0L) {
                when (state.expiry) {
                    SleepTimerExpiry.AFTER_CURRENT_TRACK -> {
                        val nowTrackId = viewModel.currentTrackId.value
                        val status = viewModel.playbackStateFlow.value.status
                        // With no current track or a player that is idle, stopped (the queue has
                        // ended) or failed, there is no track end to wait for, so playback pauses
                        // at once (as maybeStopAtTrackEnd drops the timer in those states).
                        if (nowTrackId.isNullOrBlank() || status == PlaybackStatus.IDLE ||
                            status == PlaybackStatus.STOPPED || status == PlaybackStatus.ERROR) {
                            viewModel.pauseIfPlaying()
                        } else {
                            // The timer stays active with the track it must wait for, and the loop
                            // still exits below.
                            viewModel.sleepTimerState = state.copy(
                                phase = SleepTimerPhase2.WAITING_FOR_TRACK_END,
                                trackId = nowTrackId
                            )
                            viewModel.publishSleepTimer()
                        }
                    }

                    SleepTimerExpiry.PAUSE_IMMEDIATELY -> viewModel.pauseIfPlaying()
                }
                break
            }

            // Publishes once per second so the countdown stays current.
            viewModel.publishSleepTimer()
            delay(1000L)
        }
    }
}
