package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The now-playing screen's timed state, derived in PlaybackQueueViewModel's [scope]: the sleep
 * timer as [sleepTimerState] (from the player state's timer fields), and the lyrics of the
 * current track in [trackStatusState] and the player state's lyrics display, with the line that
 * the playback position ([progressState]) has reached.
 */
class SleepTimerController(
    private val scope: CoroutineScope,
    private val lyricsRepository: LyricsRepository,
    private val queueState: MutableStateFlow<PlaybackUiState>,
    private val progressState: StateFlow<PlaybackSnapshot>,
    private val trackStatusState: MutableStateFlow<TrackStatus>,
) {
    val sleepTimerState: StateFlow<SleepTimerState> =
        queueState
            .map { state -> TimerFields(state) }
            .distinctUntilChanged()
            .map { fields -> fields.toSleepTimerState(System.currentTimeMillis()) }
            .stateIn(scope, SharingStarted.Eagerly, TimerFields(queueState.value).toSleepTimerState(System.currentTimeMillis()))

    private var reloadJob: Job? = null

    init {
        // The lyrics follow the current track; a newer track cancels a load still running.
        scope.launch {
            queueState
                .map { state -> state.lyricsTarget }
                .distinctUntilChanged()
                .collectLatest { (trackId, radio) ->
                    reloadJob?.cancel()
                    loadLyrics(trackId, radio)
                }
        }
        // The active line follows the position.
        scope.launch {
            combine(trackStatusState, progressState) { status, progress ->
                status.lyrics?.activeLineAt(progress.positionMs)
            }.distinctUntilChanged().collect { index ->
                publish { status -> status.copy(activeLineIndex = index) }
            }
        }
    }

    /** Loads the current track's lyrics again. */
    fun reloadLyrics() {
        reloadJob?.cancel()
        reloadJob = scope.launch { queueState.value.lyricsTarget.let { (trackId, radio) -> loadLyrics(trackId, radio) } }
    }

    /** The song whose lyrics show, and whether it is a radio station (which has none). */
    private val PlaybackUiState.lyricsTarget: Pair<String?, Boolean>
        get() = (normalizedSongId ?: trackId) to (currentQueueItem?.isRadio == true)

    private suspend fun loadLyrics(trackId: String?, radio: Boolean) {
        if (trackId == null) {
            publish { TrackStatus() }
            return
        }
        // A radio station has no lyrics (its id is no song of the server; its queue item may follow its id).
        if (radio) {
            publish { TrackStatus(trackId = trackId) }
            return
        }
        publish { TrackStatus(trackId = trackId, isLoading = true) }
        val result = lyricsRepository.fetchLyrics(trackId)
        publish {
            result.fold(
                onSuccess = { lyrics -> TrackStatus(trackId = trackId, lyrics = lyrics?.takeIf { it.lines.isNotEmpty() }) },
                onFailure = { error -> TrackStatus(trackId = trackId, error = error.toUserMessage()) },
            )
        }
    }

    private fun publish(change: (TrackStatus) -> TrackStatus) {
        trackStatusState.update(change)
        val status = trackStatusState.value
        queueState.update { it.copy(lyricsDisplayState = status) }
    }

    /** The timer fields of the player state, compared as one value. */
    private data class TimerFields(
        val active: Boolean,
        val remainingSeconds: Long,
        val presetMinutes: Int,
        val expiry: SleepTimerExpiry,
        val phase: SleepTimerPhase2,
        val trackId: String?,
    ) {
        constructor(state: PlaybackUiState) : this(
            state.sleepTimerActive,
            state.sleepTimerRemainingSeconds,
            state.sleepTimerPresetMinutes,
            state.sleepTimerExpiryBehavior,
            state.sleepTimerPhase,
            state.normalizedSongId,
        )

        fun toSleepTimerState(nowMs: Long): SleepTimerState =
            if (!active) {
                SleepTimerState.INACTIVE
            } else {
                SleepTimerState(
                    deadlineMs = nowMs + remainingSeconds * 1000L,
                    presetMinutes = presetMinutes,
                    expiry = expiry,
                    phase = phase,
                    trackId = if (phase == SleepTimerPhase2.WAITING_FOR_TRACK_END) trackId else null,
                )
            }
    }
}
