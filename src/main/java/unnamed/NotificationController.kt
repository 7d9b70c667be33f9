package unnamed

import cn.lormetro.android.core.ffi.PlaybackPreparationStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Keeps the player screen's state ([uiState], PlaybackQueueViewModel's PlaybackUiState) in step
 * with the player repository ([queueBuilder], PlaybackController2) and the settings, and passes
 * the screen's queue commands on. PlaybackQueueViewModel starts each of the following loops once,
 * in its own scope; each runs until that scope ends.
 */
class NotificationController(
    val scope: CoroutineScope,
    val queueBuilder: PlaybackController2,
    settingsService: SettingsService,
    queueState: MutableStateFlow<PlaybackUiState>,
) {
    /** The settings (the sleep timer's stop-after-track default is saved through it). */
    val settings: SettingsService = settingsService

    /** The player screen's state. */
    val uiState: MutableStateFlow<PlaybackUiState> = queueState

    private suspend fun <T> follow(flow: Flow<T>, apply: PlaybackUiState.(T) -> PlaybackUiState) {
        flow.collect { value -> uiState.update { it.apply(value) } }
    }

    /** The track the engine reports playing, as the current song id. */
    suspend fun pollPlaybackPosition() =
        follow(queueBuilder.playbackStateFlow) { snapshot ->
            if (snapshot.trackId == null) this else copy(currentSongId = snapshot.trackId)
        }

    /** The queue's items. */
    suspend fun refreshQueueSnapshot() = follow(queueBuilder.queueItemsFlow) { copy(queueItems = it) }

    /** The track playing now, with its metadata. */
    suspend fun showPlaybackNotification() = follow(queueBuilder.nowPlayingInfoFlow) { copy(currentTrack = it) }

    /** The current item's place in the queue. */
    suspend fun updateSelection() = follow(queueBuilder.queueIndexFlow) { copy(currentQueueIndex = it) }

    /** The queue preparation in progress. */
    suspend fun scheduleTask() = follow(queueBuilder.pendingTrackFlow) { copy(preparationTask = it) }

    /** Whether the queue plays shuffled. */
    suspend fun startOAuth() = follow(queueBuilder.shuffleFlow) { copy(shuffleEnabled = it) }

    /** The repeat mode. */
    suspend fun delayDismiss() = follow(queueBuilder.repeatModeFlow) { copy(repeatMode = it) }

    /** The current track id of the player repository. */
    suspend fun awaitEvent() = follow(queueBuilder.currentTrackIdFlow) { copy(currentSongId = it) }

    /** Whether the queue starts over at its end (loop playback). */
    suspend fun refreshAfterDelay() = follow(queueBuilder.autoplayFlow) { copy(loopPlaybackEnabled = it) }

    /** The sleep timer; without one, its fields go back to inactive. */
    suspend fun pollLoop() =
        follow(queueBuilder.sleepTimerStatusFlow) { status ->
            copy(
                sleepTimerActive = status != null && status.isActive,
                sleepTimerRemainingSeconds = status?.remainingSeconds ?: 0L,
                sleepTimerPresetMinutes = status?.presetMinutes ?: 0,
                sleepTimerExpiryBehavior = status?.expiry ?: SleepTimerExpiry.PAUSE_IMMEDIATELY,
                sleepTimerPhase = status?.phase ?: SleepTimerPhase2.COUNTING_DOWN,
            )
        }

    /** The play mode (sequential, shuffle, single loop). */
    suspend fun muteVolume() = follow(queueBuilder.playModeFlow) { copy(playbackMode = it) }

    /** Loads the queue the core holds (at start, the one it restored) into the player. */
    suspend fun loadSettings() {
        queueBuilder.refreshPlayback()
    }

    /** Whether the sleep timer's default is to stop after the current track (the setting). */
    fun applySettings(stopAfterCurrentTrack: Boolean) {
        uiState.update { it.copy(sleepTimerStopAfterCurrentTrackDefault = stopAfterCurrentTrack) }
    }

    /**
     * A preparation that reached ABOUT_TO_PLAY is hidden after 3 seconds if it is still shown,
     * for builds that no view model finishes (preparations the core reports on its own).
     */
    suspend fun clearStatusAfterDelay() {
        queueBuilder.pendingTrackFlow.collectLatest { pending ->
            if (pending == null || pending.kind != PlaybackPreparationStage.ABOUT_TO_PLAY) return@collectLatest
            delay(3_000L)
            queueBuilder.clearPendingTrack(pending.trackId)
        }
    }

    /** Plays the queue's item at [index]. */
    suspend fun playIndex(index: Int) {
        queueBuilder.skipToIndex(index)
    }

    /** Turns loop playback of the queue on or off. */
    suspend fun setAutoPlay(enabled: Boolean) {
        queueBuilder.setAutoplay(enabled)
    }
}
