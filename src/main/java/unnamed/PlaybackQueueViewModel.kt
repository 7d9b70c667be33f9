package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.service.PlaybackService
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cn.lormetro.android.core.ffi.PlaybackPreparationStage as TrackState
import unnamed.BusMessage as LogEvent
import unnamed.MobileDataConfirmation as PendingTrack
import unnamed.PendingTrack as QueueBuildProgress
import unnamed.PlaybackPolicyResult.Allowed as PlaybackAllowed
import unnamed.PlaybackPolicyResult.Blocked as PlaybackBlocked
import unnamed.PlaybackPolicyResult.ConfirmationRequired as PlaybackConfirmation

/**
 * Bridges the UI layer and the playback core.
 */
class PlaybackQueueViewModel(
    private val appContext: Context,
    private val queueBuilder: PlaybackController2,
    private val trackSource: DownloadRepository,
    adapter: ApiCaller,
    lyricsRepository: LyricsRepository,
    private val fetchService: PlaybackGate,
    settingsService: SettingsService,
    private val playbackRepository: NetworkTransferService,
    private val logger: EventLogger,
    private val eventHandler: LocalStore,
) : ViewModel() {
    var pendingSourcePlayback: PendingSourcePlaybackRequest? = null

    private var buildJob: CompletableDeferred<TransportResult>? = null

    private val queueState = MutableStateFlow(PlaybackUiState())
    val uiState: StateFlow<PlaybackUiState> = queueState.asStateFlow()

    private val progressState = queueBuilder.playbackState
    val playbackSnapshot: StateFlow<PlaybackSnapshot> = progressState.asStateFlow()

    private val loadingFlag = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlag.asStateFlow()

    private val bufferingFlag = MutableStateFlow(false)
    val isBuffering: StateFlow<Boolean> = bufferingFlag.asStateFlow()

    private val hasQueueFlag = MutableStateFlow(false)

    private val trackStatusState = MutableStateFlow(TrackStatus())
    val errorMessage: StateFlow<TrackStatus> = trackStatusState.asStateFlow()

    private val errorFlag = MutableStateFlow(false)
    val deviceSyncAvailable: StateFlow<Boolean> = errorFlag.asStateFlow()

    private val buildStatus = MutableStateFlow<PendingTrack?>(null)
    val pendingTrack: StateFlow<PendingTrack?> = buildStatus.asStateFlow()

    private val trackById = LinkedHashMap<String, MediaTrack>()

    private val queueManager =
        PlaybackOrderManager(
            scope = viewModelScope,
            adapter = adapter,
            queueState = queueState,
            trackById = trackById,
        )
    val semanticQueueStates = queueManager.semanticStates

    private val playbackController =
        SleepTimerController(
            scope = viewModelScope,
            lyricsRepository = lyricsRepository,
            queueState = queueState,
            progressState = progressState,
            trackStatusState = trackStatusState,
        )
    val sleepTimerState: StateFlow<SleepTimerState> =
        playbackController.sleepTimerState

    private val sessionManager =
        NotificationController(
            scope = viewModelScope,
            queueBuilder = queueBuilder,
            settingsService = settingsService,
            queueState = queueState,
        )

    /**
     * Eager sharing keeps connectState current from construction. It reads OFF until the first
     * settings value arrives, and repeated equal modes are dropped.
     */
    val connectState: StateFlow<UiState2> =
        settingsService.settings
            .map { settings -> settings.connectMode }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiState2.OFF)

    /** Whether now playing keeps the screen on while it shows the lyrics (a personalisation setting). */
    val keepScreenAwakeOnLyrics: StateFlow<Boolean> =
        settingsService.settings
            .map { settings -> settings.keepScreenAwakeOnLyrics }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the player plays (or buffers towards playing): the now-playing play/pause button. */
    val isPlaying: StateFlow<Boolean> =
        progressState
            .map { it.status == PlaybackStatus.PLAYING || it.status == PlaybackStatus.BUFFERING }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The seek bar's position and duration (ms). */
    val seekProgress: StateFlow<SeekProgress> =
        progressState
            .map { SeekProgress(it.positionMs, it.durationMs) }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, SeekProgress(0L, null))

    /** The lyrics line the position has reached. */
    val currentLyricsLine: StateFlow<Int?> =
        trackStatusState
            .map { it.activeLineIndex }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The mobile-data confirmation waiting for an answer (the consent dialog shows it). */
    val mobileDataPlaybackConfirmation: StateFlow<PendingTrack?>
        get() = pendingTrack

    init {
        queueBuilder.ensureInitialized()
        // The flag lives on queueBuilder, so only one build-event observer is started even if more
        // view models are created. It runs in queueBuilder.scope, so clearing this view model does
        // not cancel it.
        if (!queueBuilder.isObserving) {
            queueBuilder.isObserving = true
            queueBuilder.scope.launch {
                queueBuilder.observeBuildEvents()
            }
        }

        viewModelScope.launch {
            sessionManager.pollPlaybackPosition()
        }

        viewModelScope.launch {
            sessionManager.refreshQueueSnapshot()
        }

        viewModelScope.launch {
            sessionManager.showPlaybackNotification()
        }

        viewModelScope.launch {
            sessionManager.updateSelection()
        }

        viewModelScope.launch {
            sessionManager.scheduleTask()
        }

        viewModelScope.launch {
            sessionManager.startOAuth()
        }

        viewModelScope.launch {
            sessionManager.delayDismiss()
        }

        viewModelScope.launch {
            sessionManager.awaitEvent()
        }

        viewModelScope.launch {
            sessionManager.refreshAfterDelay()
        }

        viewModelScope.launch {
            sessionManager.pollLoop()
        }

        viewModelScope.launch {
            sessionManager.muteVolume()
        }

        viewModelScope.launch {
            sessionManager.loadSettings()
        }

        settingsService.settings
            .map { settings -> settings.sleepTimerStopAfterCurrentTrack }
            .onEach { options -> sessionManager.applySettings(options) }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            sessionManager.clearStatusAfterDelay()
        }
    }

    override fun onCleared() {
        // Resumes any caller still suspended in awaitTransportDecision with CANCEL, so its policy
        // check returns false instead of waiting forever.
        cancelTransport(TransportResult.CANCEL)
    }

    /**
     * Builds a queue from a library source once the network policy allows it.
     *
     * Failures are reported through the shared error sink; the build state is always released.
     */
    private suspend fun playFromSource(request: PendingSourcePlaybackRequest) {
        // The policy is checked before any progress is published. A refused or cancelled
        // confirmation leaves buildProgress untouched and never starts a build.
        if (!checkPlaybackAllowed(request.transportKind)) return
        val requestId = UUID.randomUUID().toString()
        queueBuilder.buildProgress.value =
            QueueBuildProgress(requestId, TrackState.FETCHING_TRACKS, null, null, true)
        try {
            queueBuilder
                .buildQueueFromSource(
                    requestId,
                    request.serverId,
                    request.sourceKind,
                    request.sourceId,
                    request.selectedTrackId,
                    request.sortBy,
                    request.sortOrder,
                    request.semanticFilter,
                    request.playbackMode,
                ).onSuccess { built ->
                    queueBuilder.markQueuePrepared(requestId)
                    // Runs only after the queue was built and marked prepared. A failure here is
                    // reported separately from a build failure, and cancellations stay silent.
                    queueBuilder
                        .applyPreparedQueue(built.request, built.result)
                        .onFailure { error ->
                            if (!error.isCancellationError) reportError(error)
                        }
                }.onFailure { error ->
                    if (!error.isCancellationError) reportError(error)
                }
        } finally {
            // Runs on success, failure and coroutine cancellation, so the build tracked under
            // requestId is always finished.
            queueBuilder.finishBuild(requestId)
        }
    }

    suspend fun loadHomeOverview() =
        fetchService.fetchHomeOverview().getOrNull()?.overview

    suspend fun setQueueCatalog(
        tracks: List<MediaTrack>,
        serverId: String,
        playbackOrder: PlaybackOrder,
    ): Result<Any?> {
        // An empty list fails at once, before the transport lookup or any confirmation prompt.
        if (tracks.firstOrNull() == null) {
            return Result.failure(IllegalArgumentException("Queue must not be empty"))
        }
        val transportKind = playbackRepository.transportKindForQueue(serverId)
        return runIfAllowed(transportKind) {
            applyQueueCatalog(tracks, serverId, playbackOrder)
        }
    }

    private suspend fun applyQueueCatalog(
        tracks: List<MediaTrack>,
        serverId: String,
        playbackOrder: PlaybackOrder,
    ): Result<Any?> {
        // The same guard as setQueueCatalog, so callers that skip the policy check still cannot
        // set an empty queue.
        if (tracks.firstOrNull() == null) {
            return Result.failure(IllegalArgumentException("Queue must not be empty"))
        }
        // Later entries with a duplicate id overwrite earlier ones in the lookup map.
        tracks.forEach { track -> trackById[track.id] = track }

        // Only sequential order knows its first track in advance. For shuffle, the current track
        // is cleared here.
        queueState.update { state ->
            state.copy(
                currentTrack = if (playbackOrder == PlaybackOrder.SEQUENTIAL) tracks.firstOrNull() else null,
            )
        }
        val mode =
            when (playbackOrder) {
                PlaybackOrder.SEQUENTIAL -> QueueBuildPlaybackMode.SEQUENTIAL
                PlaybackOrder.SHUFFLE -> QueueBuildPlaybackMode.SHUFFLE
            }
        return queueBuilder.setQueue(tracks, serverId, mode)
    }

    suspend fun playTrack(
        track: MediaTrack,
        tracks: List<MediaTrack>,
        serverId: String,
    ): Result<Any?> {
        val transportKind = playbackRepository.transportKindForTrack(track.id, serverId)
        return runIfAllowed(transportKind) {
            applyTrackSelection(track, tracks, serverId)
        }
    }

    /** A list's tapped [track] plays with [tracks] as the queue; the playback service starts first, as playLibrarySource does. */
    fun playFromList(track: MediaTrack, tracks: List<MediaTrack>, serverId: String) {
        startPlaybackService()
        viewModelScope.launch { playTrack(track, tracks, serverId) }
    }

    /** [tracks] play as the queue in [order]; the playback service starts first, as playFromList does. */
    fun playCatalog(tracks: List<MediaTrack>, serverId: String, order: PlaybackOrder) {
        startPlaybackService()
        viewModelScope.launch { setQueueCatalog(tracks, serverId, order) }
    }

    private suspend fun applyTrackSelection(
        track: MediaTrack,
        tracks: List<MediaTrack>,
        serverId: String,
    ): Result<Any?> {
        // A list loaded before a star changed here still holds the old star: each track takes the
        // star as it stands now.
        val starred = tracks.map { item -> MediaTrack.withFavorite(item, isFavorite(item)) }
        val selected = MediaTrack.withFavorite(track, isFavorite(track))
        // Every track of the list is cached by id before the selection, so the queue can resolve
        // them later.
        starred.forEach { item -> trackById[item.id] = item }
        queueState.update { state -> state.copy(currentTrack = selected) }
        return queueBuilder.playTrack(selected, starred, serverId)
    }

    /**
     * Runs [operation] only if the network policy allows playback over [transportKind].
     */
    private suspend fun <T> runIfAllowed(
        transportKind: PlaybackTransportKind?,
        operation: suspend () -> Result<T>,
    ): Result<T> {
        if (!checkPlaybackAllowed(transportKind)) {
            // The refusal is returned as a CancellationException, so reportError and
            // isCancellationError stay silent about it. A blocked decision has already logged its
            // own warning.
            return Result.failure(CancellationException("播放已被网络策略取消"))
        }
        return operation()
    }

    fun playIndex(index: Int) {
        // The playback service is started synchronously, before the index change is dispatched to
        // the session manager.
        startPlaybackService()
        viewModelScope.launch {
            // As the session's jump to a queue item (ResumePlaybackAction), the network policy is
            // asked for the item first.
            val item = queueState.value.queueItems.getOrNull(index) as? MediaItem
            runIfAllowed(mediaItemToTransportKind(item)) { Result.success(sessionManager.playIndex(index)) }
        }
    }

    fun cyclePlayMode() {
        // The order cycles SEQUENTIAL, SHUFFLE, SINGLE_LOOP, then back to SEQUENTIAL. The next
        // mode comes from the state read at call time.
        val next =
            when (queueState.value.playbackMode) {
                PlaybackMode2.SEQUENTIAL -> PlaybackMode2.SHUFFLE
                PlaybackMode2.SHUFFLE -> PlaybackMode2.SINGLE_LOOP
                PlaybackMode2.SINGLE_LOOP -> PlaybackMode2.SEQUENTIAL
            }
        viewModelScope.launch {
            queueState.update { it.copy(playbackMode = next) }
            // The core's queue plays in the mode chosen (its snapshot then shows it).
            reportResult(queueBuilder.setPlayMode(next))
        }
    }

    fun setAutoPlay(enabled: Boolean) {
        viewModelScope.launch {
            sessionManager.setAutoPlay(enabled)
        }
    }

    /**
     * Saves the sleep timer's "finish the current song" switch as its default, as the first
     * commit's DispatchTask2 kind 2 does (its file stays out of the build).
     */
    fun setSleepTimerStopAfterCurrentTrack(enabled: Boolean) {
        val settings = sessionManager.settings
        viewModelScope.launch { settings.saveSettings(settings.getSettings().copy(sleepTimerStopAfterCurrentTrack = enabled)) }
    }

    /** Closes the mobile-data confirmation without playing. */
    fun dismissMobileDataPlaybackConfirmation() {
        cancelTransport(TransportResult.CANCEL)
    }

    /** A play from a pause asks the network policy for the current item first (PlaybackCoroutine's default label). */
    fun togglePlayPause() = control {
        val status = progressState.value.status
        if (status == PlaybackStatus.PLAYING || status == PlaybackStatus.BUFFERING) {
            queueBuilder.togglePlayPause()
        } else {
            runIfAllowed(mediaItemToTransportKind(queueState.value.getCurrentQueueItem())) { queueBuilder.togglePlayPause() }
        }
    }

    fun skipNext() = control { skipTo(1) { queueBuilder.skipNext() } }

    fun skipPrevious() = control { skipTo(-1) { queueBuilder.skipPrevious() } }

    /**
     * A skip asks the network policy for the item it starts (PlaybackCoroutine's labels 13 and 14):
     * the neighbour [step] away, wrapping with repeat ALL or ONE, single-song loop or loop on (as the
     * core's skip wraps); with none, it skips unasked.
     */
    private suspend fun skipTo(step: Int, skip: suspend () -> Result<*>): Result<*> {
        val state = queueState.value
        val items = state.queueItems.filterIsInstance<MediaItem>()
        val index = state.currentQueueIndex
        val wraps = state.repeatMode == RepeatMode2.ALL || state.repeatMode == RepeatMode2.ONE ||
            state.playbackMode == PlaybackMode2.SINGLE_LOOP || state.loopPlaybackEnabled
        val item = when {
            index == null -> items.firstOrNull()
            else -> items.getOrNull(index + step)
                ?: if (wraps) items.getOrNull(if (step > 0) 0 else items.lastIndex) else null
        }
        return if (item == null) skip() else runIfAllowed(mediaItemToTransportKind(item)) { skip() }
    }

    fun seekTo(positionMs: Long) = control { queueBuilder.seekTo(positionMs) }

    /** Arms the sleep timer for [minutes]; with [afterCurrentTrack] it waits for the track then playing to end. */
    fun startSleepTimer(minutes: Int, afterCurrentTrack: Boolean) {
        queueBuilder.startSleepTimer(minutes, afterCurrentTrack)
    }

    fun cancelSleepTimer() {
        queueBuilder.clearSleepTimer()
    }

    /** Loads the current track's lyrics again (after a failure). */
    fun retryLyrics() {
        playbackController.reloadLyrics()
    }

    /**
     * A transport command (play, pause, skips, seek) starts the playback service first, as the first
     * commit's seek callbacks do: a queue restored at start-up plays through these alone.
     */
    private fun control(command: suspend () -> Result<*>) {
        startPlaybackService()
        viewModelScope.launch { reportResult(command()) }
    }

    /** Flips the favorite flag of a track, reading it from the current track when that one matches. */
    fun toggleFavorite(trackId: String) {
        val current = queueManager.queueState.value.currentTrack
        // The current track's own flag is preferred when it matches. Other tracks are looked up in
        // the favorite id set. setFavorite receives both the old and the new value.
        val isFavorite =
            if (current != null && current.id == trackId) {
                current.isFavorite
            } else {
                queueManager.favoriteTrackIds.value.contains(trackId)
            }
        queueManager.scope.launch {
            queueManager.setFavorite(trackId, isFavorite, !isFavorite)
        }
    }

    /**
     * Sets the favorite flag of [track] to [favorite] from what the caller shows of it
     * ([MediaTrack.isFavorite], e.g. a starred list's song that the id set of [toggleFavorite] does
     * not know yet): the same request and local updates as [toggleFavorite]. The job ends once the
     * server has answered.
     */
    fun setFavorite(track: MediaTrack, favorite: Boolean): Job =
        queueManager.scope.launch { queueManager.setFavorite(track.id, track.isFavorite, favorite) }

    /** The songs starred here since the view model started; changes as [isFavorite]'s answers do. */
    val favoriteTrackIds get() = queueManager.favoriteTrackIds

    /** Whether [track] is starred, with the stars and unstars made here since its list loaded. */
    fun isFavorite(track: MediaTrack): Boolean = queueManager.isFavorite(track)

    /** Publishes whether there is a current track or a non-empty queue. */
    private fun refreshHasQueue(
        track: MediaTrack? = queueState.value.currentTrack,
        queue: List<MediaTrack> = queueState.value.queue,
    ) {
        // True when there is a current track, a non-empty queue, or both. It is written only when
        // it changes.
        val hasQueue = !(track == null && queue.isEmpty())
        if (hasQueueFlag.value != hasQueue) {
            hasQueueFlag.value = hasQueue
        }
    }

    /**
     * Resolves the transport class of a media item, or null when there is no item.
     */
    private suspend fun mediaItemToTransportKind(request: MediaItem?): PlaybackTransportKind? {
        // With no item, the transport kind is null. It is still passed on to evaluatePlayback
        // unchanged.
        if (request == null) return null
        return playbackRepository.transportKindFor(request)
    }

    private suspend fun checkPlaybackAllowed(transportKind: PlaybackTransportKind?): Boolean =
        when (val decision = playbackRepository.evaluatePlayback(transportKind)) {
            PlaybackAllowed -> true
            is PlaybackBlocked -> {
                // A blocked decision is logged as a warning and never shows a prompt.
                logger.emit(LogEvent(decision.message, LogLevel.WARNING))
                false
            }

            is PlaybackConfirmation -> when (
                awaitTransportDecision(decision.title, decision.message)
            ) {
                TransportResult.ALLOW -> true
                // The user allowed metered playback for good, so the setting is saved before
                // playback is allowed.
                TransportResult.ALLOW_ALWAYS -> {
                    playbackRepository.persistPlaybackAllowed()
                    true
                }
                TransportResult.CANCEL -> false
            }
        }

    /**
     * Suspends until the user answers a transport confirmation.
     */
    private suspend fun awaitTransportDecision(
        title: String,
        message: String,
    ): TransportResult {
        // A new confirmation replaces any one still waiting for an answer.
        buildJob?.complete(TransportResult.CANCEL)
        val deferred = CompletableDeferred<TransportResult>()
        buildJob = deferred
        buildStatus.value = PendingTrack(title, message)
        return try {
            deferred.await()
        } finally {
            // Clears the field and the prompt only if the field still holds this call's deferred.
            // When a newer confirmation has replaced this one, the field points at the newer
            // deferred and, with its prompt, must stay set.
            if (buildJob === deferred) {
                buildJob = null
                buildStatus.value = null
            }
        }
    }

    /**
     * Answers the pending transport confirmation, if any, with [result] and hides the prompt.
     */
    fun cancelTransport(result: TransportResult) {
        // Completing an already completed deferred has no effect, so a late or repeated answer
        // does nothing. With no prompt pending, the call only hides the prompt.
        buildJob?.complete(result)
        buildJob = null
        buildStatus.value = null
    }

    /** Started before each play, as the first commit's play and seek callbacks (ActionDispatcher2) do. */
    fun startPlaybackService() {
        appContext.startService(Intent(appContext, PlaybackService::class.java))
    }

    /** Unified background task error entry.*/
    private suspend fun reportError(error: Throwable) {
        if (error is CancellationException || error.isCancellationError) return
        val message = error.toUserMessage()
        logger.emit(LogEvent(message, LogLevel.ERROR))
    }

    private suspend fun reportResult(result: Result<*>) {
        val error = result.exceptionOrNull()
        if (error != null) {
            reportError(error)
        }
    }

    /**
     * Whether this error signals a cancelled or superseded queue build.
     */
    private val Throwable.isCancellationError: Boolean
        get() =
            when (this) {
                is CancellationException -> true
                else -> {
                    // A null message becomes empty and matches nothing. Only these exact texts,
                    // ignoring case, count as a cancelled or replaced build. Any other wording is
                    // reported as an error.
                    val desc = message.orEmpty()
                    desc.equals("queue build cancelled", ignoreCase = true) ||
                        desc.equals("Queue preparation was cancelled", ignoreCase = true) ||
                        desc.equals("Queue preparation was replaced by a newer task", ignoreCase = true)
                }
            }

    /** The queue sheet's mode button: the next play mode, as [cyclePlayMode]. */
    fun cyclePlaybackMode() = cyclePlayMode()

    /** The track action sheet's "play next": [track] of server [serverId] goes right after the current item. */
    fun playNext(track: MediaTrack, serverId: String) = enqueue(track, serverId, 1)

    /** The track action sheet's "add to queue": [track] of server [serverId] goes at the queue's end. */
    fun addToQueue(track: MediaTrack, serverId: String) = enqueue(track, serverId, 0)

    private fun enqueue(track: MediaTrack, serverId: String, mode: Int) {
        // Cached by id like a played list's tracks, so the queue can resolve it later.
        trackById[track.id] = track
        viewModelScope.launch { queueBuilder.enqueueTrack(track.id, serverId, mode).onFailure { reportError(it) } }
    }

    /** Removes the queue's entry at [index] (the queue sheet's remove). */
    fun removeFromQueue(index: Int) {
        viewModelScope.launch {
            // The current song gives way to the next one, which asks the network policy as ⏭ does;
            // refused, the queue goes on paused.
            if (index == queueState.value.currentQueueIndex && skipTo(1) { Result.success(Unit) }.isFailure && isPlaying.value) {
                queueBuilder.togglePlayPause()
            }
            queueBuilder.removeQueueItem(index).onFailure { reportError(it) }
        }
    }

    /** The queue's item of track [trackId], or null (the queue sheet's row lookup). */
    fun getTrackById(trackId: String): MediaItem? =
        queueBuilder.queueItemsFlow.value.firstOrNull { it.trackId == trackId }

    /**
     * Plays library source [sourceId] of kind [kind] (an album, a playlist) of the current server,
     * from [trackId] (null: from its start) in [order], its tracks sorted by [sortBy] as its list
     * shows them (null: the source's own order): the core builds the queue from the source once the
     * network policy allows it (playing a playlist).
     */
    fun playLibrarySource(kind: QueueBuildSourceKind, sourceId: String, trackId: String?, order: PlaybackOrder, sortBy: SortField? = null) {
        viewModelScope.launch {
            val serverId = fetchService.currentServer().getOrNull()?.serverId ?: return@launch
            val mode = if (order == PlaybackOrder.SHUFFLE) QueueBuildPlaybackMode.SHUFFLE else QueueBuildPlaybackMode.SEQUENTIAL
            val transport = playbackRepository.transportKindForQueue(serverId)
            startPlaybackService()
            playFromSource(PendingSourcePlaybackRequest(serverId, kind, sourceId, trackId, sortBy, null, null, mode, transport))
        }
    }
}
