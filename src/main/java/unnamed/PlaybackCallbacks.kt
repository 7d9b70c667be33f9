/*
 * Collects values for the playback service, with the kind choosing how each value is read: kind 1
 * takes player state updates, kind 0 takes settings that switch audio focus handling, and any
 * other kind takes a number applied as a ReplayGain volume. Each event writes its result into the
 * service's fields or jobs.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import cn.lormetro.android.service.PlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaybackCallbacks(val service: PlaybackService, val kind: Int) : ValueCollector {

    override suspend fun handleEvent(input: Any?) {
        when (kind) {
            1 -> {
                val state = input as PlayerStateInfo
                service.playbackState = state
                PlaybackService.updateMetadata(service, state)
                val mediaId = state.mediaId
                // Ordinals 1, 2 and 4 stop the progress job and reset the timer, starting a stats
                // job only when the media id changed; ordinals 0, 3 and 5 go to the service's
                // inactive handling.
                when (state.status.ordinal) {
                    1, 2, 4 -> {
                        service.progressJob?.cancel(null)
                        service.progressJob = null
                        service.playbackTimer.reset()
                        // A repeated media id keeps the job already running instead of launching a
                        // duplicate.
                        if (service.pendingTitle != mediaId) {
                            service.pendingJob?.cancel(null)
                            service.pendingTitle = mediaId
                            service.pendingJob = service.coroutineScope.launch(
                                Dispatchers.IO,
                                block = PlaybackStatsService(service, state, null, 27)
                            )
                        }
                    }
                    0, 3, 5 -> PlaybackService.handleInactiveState(service, state)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            0 -> {
                val settings = input as CacheSettings
                val coordinator = service.systemCoordinator
                val enabled = settings.focusEnabled
                val focusConfig = coordinator.focus
                val request = focusConfig.requestHolder as FocusRequestHolder
                // Nothing changes unless the setting differs from the current one.
                if (coordinator.focusEnabled != enabled) {
                    // Read before focus is dropped, so focus can be asked for again afterwards.
                    val wasPlaying = coordinator.playerStatus == PlaybackStatus.PLAYING || coordinator.playerStatus == PlaybackStatus.BUFFERING
                    if (coordinator.hasFocus) {
                        (focusConfig.audioManager as AudioManager).abandonAudioFocusRequest(request.current as AudioFocusRequest)
                    }
                    coordinator.hasFocus = false
                    coordinator.focusEnabled = enabled
                    val state = focusConfig.flag as FlagBox
                    if (state.value != enabled) {
                        state.value = enabled
                        // AUDIOFOCUS_GAIN when the setting is off,
                        // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK when on.
                        val gainType = if (!enabled) 1 else 3
                        val b = AudioFocusRequest.Builder(gainType)
                        b.setAudioAttributes(focusConfig.attributes as AudioAttributes)
                        b.setAcceptsDelayedFocusGain(false)
                        b.setOnAudioFocusChangeListener(
                            FocusChangeListener(1, focusConfig.listener as AudioFocusListener)
                        )
                        // The request is rebuilt only when the stored flag differed.
                        request.current = b.build()
                    }
                    if (wasPlaying) coordinator.reacquireFocus()
                }
            }
            else -> applyReplayGain((input as Number).toDouble())
        }
    }

    /**
     * A failed volume change is only logged, never thrown.
     */
    suspend fun applyReplayGain(value: Double) {
        val result = service.hostPlaybackOrchestrator.setVolume(value)
        result.exceptionOrNull()?.let { e -> AppLog.write(8, "PlaybackService", "应用 ReplayGain 失败", e, null) }
    }
}
