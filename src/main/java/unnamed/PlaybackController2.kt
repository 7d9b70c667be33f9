/*
 * Keeps the app's view of playback in step with the core control center and the host player, and
 * carries the UI's commands to them. Each command goes through the core via runtime.execute or
 * through the engine, and any control-center snapshot it returns goes to applySnapshot.
 * applySnapshot merges that snapshot with the engine's current runtime state in applyRuntimeState.
 * The result is published on the StateFlows below, which are the only state the UI reads.
 * ensureStarted must run before playback so that the sleep-timer ticker and the progress poller
 * are running. A host-side sleep timer, kept in sleepTimerState, is checked against each new state
 * and can pause playback when its track ends.
 */
package unnamed

import android.os.SystemClock
import cn.lormetro.android.core.ffi.ArtistRef
import cn.lormetro.android.core.ffi.EnqueueRequest
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.OfflinePlayableItem
import cn.lormetro.android.core.ffi.LormetroEvent
import cn.lormetro.android.core.ffi.PlaybackPreparationStage as PendingTrackKind
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.PlaybackTransportKind
import cn.lormetro.android.core.ffi.PreparedQueueFromSourceResult
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildRequest
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.QueueEntryKind
import cn.lormetro.android.core.ffi.QueueTrackMetadata
import cn.lormetro.android.core.ffi.ServerType
import cn.lormetro.android.core.ffi.SleepTimerExpiryBehavior
import cn.lormetro.android.core.ffi.SleepTimerPhase
import cn.lormetro.android.core.ffi.SleepTimerSnapshot
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The class is built over a core runner, a local store, the host orchestrator and a position
 * syncer; it creates and owns its coroutine scope.
 */
class PlaybackController2(
    internal val runtime: CoroutineRunner,
    internal val settings: LocalStore,
    internal val engine: HostPlaybackOrchestrator,
    private val positionTicker: PlaybackPositionSyncer,
) {

    /**
     * Starts idle with no track, position 0, no known duration and progress 0.0, so collectors
     * have a value before the first snapshot arrives.
     */
    private val _playbackState = MutableStateFlow(PlaybackSnapshot(PlaybackStatus.IDLE, null, 0L, null, 1.0, 1.0, false, 0.0))
    /**
     * This is exposed as a mutable flow and is the same object that playbackState returns, so
     * writers outside this class can replace the value.
     */
    val playbackStateFlow: MutableStateFlow<PlaybackSnapshot> = _playbackState

    /**
     * Written only by applyRuntimeState, which means every snapshot and every runtime state passes
     * through it.
     */
    private val _currentTrackId = MutableStateFlow<String?>(null)
    val currentTrackIdFlow: StateFlow<String?> = _currentTrackId

    private val _nowPlayingInfo = MutableStateFlow<MediaTrack?>(null)
    val nowPlayingInfoFlow: StateFlow<MediaTrack?> = _nowPlayingInfo

    /**
     * Holds the position published with the last applied state, already clamped to the duration
     * when the duration is known.
     */
    private val _positionMs = MutableStateFlow(0L)
    val positionMsFlow: StateFlow<Long> = _positionMs

    private val _queueItems = MutableStateFlow<List<MediaItem>>(emptyList())
    val queueItemsFlow: StateFlow<List<MediaItem>> = _queueItems

    /**
     * Holds a position in _queueItems, or null when no item matches the current track;
     * findQueueIndex resolves it.
     */
    private val _queueIndex = MutableStateFlow<Int?>(null)
    val queueIndexFlow: StateFlow<Int?> = _queueIndex

    private val _repeatMode = MutableStateFlow(RepeatMode2.NONE)
    val repeatModeFlow: StateFlow<RepeatMode2> = _repeatMode

    private val _autoplay = MutableStateFlow(false)
    val autoplayFlow: StateFlow<Boolean> = _autoplay

    private val _playMode = MutableStateFlow(PlaybackMode2.SEQUENTIAL)
    val playModeFlow: StateFlow<PlaybackMode2> = _playMode

    private val _shuffle = MutableStateFlow(false)
    val shuffleFlow: StateFlow<Boolean> = _shuffle

    /**
     * Set from each snapshot's playbackError and cleared to null when the snapshot has none.
     */
    private val _playbackError = MutableStateFlow<PlaybackErrorInfo2?>(null)

    /**
     * One flow shared under three names: pendingTrackFlow, buildProgress and the internal
     * pendingTrack getter. Any write through one of them is seen through all of them.
     */
    private val _pendingTrack = MutableStateFlow<PendingTrack?>(null)
    val pendingTrackFlow: StateFlow<PendingTrack?> = _pendingTrack

    private val _sleepTimerStatus = MutableStateFlow<SleepTimerStatus?>(null)
    val sleepTimerStatusFlow: StateFlow<SleepTimerStatus?> = _sleepTimerStatus

    /** The timer's run-out pauses, for the playback service: focus coming back no longer plays. */
    val sleepPauses = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * A SupervisorJob means one failing child, such as a ticker, poller or stop launch, does not
     * cancel the others or the scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @Volatile private var closed = false
    /**
     * Set when a PLAYING, BUFFERING or PAUSED state first starts the position sync job, so later
     * states of the same kind do not restart it. Only states outside those and STOPPED reset it.
     */
    private val transitionGuard = AtomicBoolean(false)

    /**
     * The progress poller launched by applyRuntimeState. It is cancelled when nothing is playing
     * and relaunched only when it is missing or no longer active.
     */
    private var progressJob: Job? = null
    /**
     * The host sleep timer. When it is non-null, publishSleepTimer derives the status from it and
     * ignores the status the core reports.
     */
    internal var sleepTimerState: SleepTimerState? = null
    private var stopJob: Job? = null
    /**
     * Rebuilt on every applied state. It is non-null only while PLAYING with a non-blank track id,
     * and holds that id, the position, the elapsedRealtime it was taken at and a speed that is
     * never negative.
     */
    @Volatile internal var positionReport: PositionReport? = null
    private var started = false
    internal var lastSnapshot: PlaybackControlCenterSnapshot? = null
        private set

    /**
     * The first call launches both long-running loops: the sleep-timer ticker and the progress
     * poller. The flag is set after the launches, and later calls return at once.
     */
    fun ensureStarted() {
        if (started) return
        scope.launch { startTicker() }
        scope.launch { startProgressTimer() }
        started = true
    }

    suspend fun setVolume(volume: Int): Result<Unit> {
        ensureStarted()
        // Maps 0–100 onto 0.0–1.0 after clamping. For example, 37 becomes 0.37, while 150 becomes
        // 100 and then 1.0.
        return engine.setVolume(volume.coerceIn(0, 100) / 100.0)
    }

    suspend fun startPlayback(trackId: String, url: String): Result<Unit> {
        ensureStarted()
        // The transport is chosen by asking the core for the server type of this string. It is
        // LOCAL_FILE only for a local-file server; any other answer or a failure gives
        // REMOTE_STREAM.
        val transport = resolveTransportKind(url)
        // The core answers with a control-center snapshot, which is published before the result is
        // reduced to Unit; on failure nothing is published.
        return runtime.execute { core -> core.startPlayback(trackId, url, transport) }
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun playTrackAt(trackId: String, url: String): Result<Unit> {
        ensureStarted()
        val transport = resolveTransportKind(url)
        return runtime.execute { core -> core.playTrackAt(trackId, url, transport) }
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun stopPlayback(): Result<Unit> {
        // The host engine is paused first and its result is not checked; the core's stop snapshot
        // is then published.
        engine.pause()
        return runtime.execute { core -> core.stop() }
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun togglePlayPause(): Result<Unit> {
        // The choice rests on the last published status. PLAYING and BUFFERING pause, and every
        // other status, including PAUSED, STOPPED, IDLE and ERROR, asks the engine to play.
        val result = when (_playbackState.value.status) {
            PlaybackStatus.PLAYING, PlaybackStatus.BUFFERING -> engine.pause()
            else -> engine.play()
        }
        return result.onSuccess { snapshot -> applySnapshot(snapshot) }.map { }
    }

    suspend fun skipNext(): Result<Unit> {
        return engine.skipNext().onSuccess { snapshot -> applySnapshot(snapshot) }.map { }
    }

    suspend fun skipPrevious(): Result<Unit> {
        return engine.skipPrevious().onSuccess { snapshot -> applySnapshot(snapshot) }.map { }
    }

    suspend fun seekTo(positionMs: Long): Result<Unit> {
        return engine.seekTo(positionMs).onSuccess { snapshot -> applySnapshot(snapshot) }.map { }
    }

    suspend fun play(): Result<Unit> {
        ensureStarted()
        return engine.play().onSuccess { snapshot -> applySnapshot(snapshot) }.map { }
    }

    suspend fun pausePlaybackIfPlaying() {
        // Runs before the status check, so even when nothing is playing the service hears of the
        // timer's pause and any timer is cleared. tryEmit with a one-slot buffer never suspends.
        sleepPauses.tryEmit(Unit)
        clearSleepTimer()
        val current = _playbackState.value.status
        // An already paused or stopped player is left alone, so no engine call or snapshot
        // follows.
        if (current != PlaybackStatus.PLAYING && current != PlaybackStatus.BUFFERING) return
        // A failed pause is neither published nor returned.
        engine.pause().onSuccess { snapshot -> applySnapshot(snapshot) }
    }

    suspend fun skipToIndex(index: Int): Result<Unit> {
        // The index is passed to the engine as given; the engine's snapshot then refreshes the
        // queue index along with everything else.
        return engine.seekToIndex(index).onSuccess { snapshot -> applySnapshot(snapshot) }.map { }
    }

    suspend fun applyShuffle(value: Boolean): Result<Unit> {
        // The core records the shuffle flag first; followControlChange then publishes that
        // snapshot and aligns the engine's window with it.
        return followControlChange(runtime.execute { core -> core.setShuffle(value) })
    }

    suspend fun setShuffle(value: Boolean): Result<Unit> {
        return applyShuffle(value).map { }
    }

    suspend fun applyPlayMode(mode: PlaybackMode2): Result<Unit> {
        return followControlChange(runtime.execute { core -> core.setPlayMode(mode) })
    }

    suspend fun setPlayMode(mode: PlaybackMode2): Result<Unit> {
        return applyPlayMode(mode).map { }
    }

    /**
     * Puts track [trackId] of server [serverId] into the queue (the track action sheet's play
     * next and add to queue): [mode] 0 at the queue's end, any other value right after the
     * current item; the control center's snapshot after the change is applied, and the engine's
     * window follows it (the song it goes on to).
     */
    suspend fun enqueueTrack(trackId: String, serverId: String, mode: Int): Result<Unit> {
        ensureStarted()
        // Here the transport comes from the core's server type for serverId, resolved the same way
        // as in startPlayback.
        val transport = resolveTransportKind(serverId)
        return followControlChange(runtime.execute(EnqueueTrackCallback(trackId, serverId, transport, mode)))
    }

    /**
     * Removes the queue's entry at [index] (the queue sheet's remove), then shows the new
     * queue, which the engine's window follows.
     */
    suspend fun removeQueueItem(index: Int): Result<Unit> {
        // The song playing gives way to the next before it leaves the queue, so the engine follows.
        if (index == _queueIndex.value) skipNext()
        // The removal and the snapshot run in one core call, so the snapshot already reflects the
        // shorter queue.
        return followControlChange(runtime.execute { core -> core.queue().removeFromQueue(index); core.snapshot() })
    }

    suspend fun setRepeatMode(mode: RepeatMode2): Result<Unit> {
        return followControlChange(runtime.execute { core -> core.setRepeatMode(mode) })
    }

    suspend fun setAutoplay(value: Boolean): Result<Unit> {
        return followControlChange(runtime.execute { core -> core.setAutoplay(value) })
    }

    /**
     * Shows the snapshot the core answered a control or queue change with, then brings the engine's
     * window in line with it (the song it goes on to).
     */
    private suspend fun followControlChange(change: Result<PlaybackControlCenterSnapshot>): Result<Unit> {
        // A failed core change returns its own failure, and neither the published state nor the
        // engine is touched.
        val snapshot = change.getOrElse { return Result.failure(it) }
        applySnapshot(snapshot)
        // The engine gets the same snapshot that was just published. Its own result is reduced to
        // Unit, so a failure here is returned even though the snapshot is already shown.
        return engine.applyControlSnapshot(snapshot).map { }
    }

    suspend fun refreshPlayback(): Result<PlaybackControlCenterSnapshot> {
        ensureStarted()
        // Unlike the other calls, this one hands the snapshot back to the caller after publishing
        // it.
        return runtime.execute { core -> core.snapshot() }
            .onSuccess { snapshot -> applySnapshot(snapshot) }
    }

    /**
     * A different track already pending leaves the state unchanged. With nothing pending, a fresh
     * ABOUT_TO_PLAY entry without index or count is created; otherwise the pending entry's index
     * and count are kept.
     */
    fun markAboutToPlay(trackId: String) {
        val current = _pendingTrack.value
        if (current != null && current.trackId != trackId) return
        val baseInfo = current ?: PendingTrack(trackId, PendingTrackKind.ABOUT_TO_PLAY, null, null, true)
        _pendingTrack.value = PendingTrack(
            baseInfo.trackId,
            PendingTrackKind.ABOUT_TO_PLAY,
            baseInfo.index,
            baseInfo.count,
            true,
        )
    }

    fun clearPendingTrack(trackId: String) {
        val current = _pendingTrack.value
        // The entry is cleared only when it belongs to trackId, so finishing one build never drops
        // another build's progress.
        if (current != null && current.trackId == trackId) {
            _pendingTrack.value = null
        }
    }

    fun clearSleepTimer() {
        // The stop job is cancelled and dropped before the state is cleared, and publishing null
        // then shows no timer.
        stopJob?.cancel()
        stopJob = null
        sleepTimerState = null
        publishSleepTimer(null)
    }

    /**
     * Arms the host sleep timer (the core binds no sleep-timer call): it counts [minutes] down from
     * now, publishing what is left once a second, and when it runs out pauses playback, or with
     * [afterCurrentTrack] waits for the track playing then to end. A running timer is replaced.
     */
    fun startSleepTimer(minutes: Int, afterCurrentTrack: Boolean) {
        // A value of 0 or less throws IllegalArgumentException before any running timer is
        // touched.
        require(minutes > 0) { "sleep timer minutes must be positive" }
        // The previous ticker is cancelled, so only one countdown publishes at a time.
        sleepTicker?.cancel()
        // For example, minutes = 15 sets the deadline to now + 900000 ms.
        sleepTimerState = SleepTimerState(
            deadlineMs = System.currentTimeMillis() + minutes * 60_000L,
            presetMinutes = minutes,
            expiry = if (afterCurrentTrack) SleepTimerExpiry.AFTER_CURRENT_TRACK else SleepTimerExpiry.PAUSE_IMMEDIATELY,
            phase = SleepTimerPhase2.COUNTING_DOWN,
        )
        // With the state now set, publishSleepTimer ignores its argument and shows the new
        // countdown at once instead of waiting for the first tick.
        publishSleepTimer(null)
        // Not stopJob: clearSleepTimer (called by the pause the ticker ends with) must not cancel
        // the ticker before that pause has run. A cleared timer ends the ticker on its next pass.
        sleepTicker = scope.launch { startTicker() }
    }

    /**
     * The ticker started by startSleepTimer is kept apart from the one ensureStarted launches,
     * which is not tracked.
     */
    private var sleepTicker: Job? = null

    suspend fun discardTrack(trackId: String) {
        // The engine drops the track before its pending entry is cleared, so the UI stops showing
        // it as about to play only after that.
        engine.discard(trackId)
        clearPendingTrack(trackId)
    }

    suspend fun buildEnqueueRequests(kind: String?, tracks: List<MediaTrack>): Result<List<EnqueueRequest>> {
        if (tracks.isEmpty()) {
            return Result.failure(IllegalArgumentException("Queue must not be empty"))
        }
        // Every queue entry names its server.
        if (kind == null) return Result.failure(IllegalArgumentException("Queue needs a server"))
        // The library id is looked up once and shared by every entry. Its failure is returned and
        // no requests are built.
        val libraryId = runtime.execute { core -> core.libraryIdFor(kind) }.getOrElse { return Result.failure(it) }
        val transport = resolveTransportKind(kind)
        // Blank artist, album and id strings become null. A duration of 0 or less becomes null,
        // and otherwise seconds become milliseconds, so 215 gives 215000.
        return Result.success(
            tracks.map { track ->
                EnqueueRequest(
                    track.id,
                    kind,
                    QueueEntryKind.TRACK,
                    transport,
                    null,
                    QueueTrackMetadata(
                        track.title,
                        track.artistId.ifBlank { null },
                        track.artist.ifBlank { null },
                        track.artists.map { artist -> ArtistRef(artist.id, artist.name) },
                        track.albumId.ifBlank { null },
                        track.album.ifBlank { null },
                        track.coverArtUrl,
                        track.durationSecs.takeIf { it > 0 }?.let { it * 1000L },
                        libraryId,
                        track.isFavorite,
                        track.albumGain,
                        track.albumPeak,
                        track.trackGain,
                        track.trackPeak,
                        false,
                        track.artistsDisplay.ifBlank { track.artist },
                    ),
                )
            },
        )
    }

    suspend fun playTrackInQueue(startTrack: MediaTrack, queue: List<MediaTrack>, sourceId: String?): Result<Unit> {
        ensureStarted()
        val requests = buildEnqueueRequests(sourceId, queue).getOrElse { return Result.failure(it) }
        // A start track missing from the list falls back to 0. For a queue [a, b, c], starting at
        // c gives 2, and starting at x gives 0.
        val index = queue.indexOfFirst { it.id == startTrack.id }.let { if (it < 0) 0 else it }
        return engine.prepareQueueFromTracks(requests, index.toUInt(), QueueBuildPlaybackMode.SEQUENTIAL)
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun playQueue(tracks: List<MediaTrack>, sourceId: String?, seedMode: QueueBuildPlaybackMode): Result<Unit> {
        ensureStarted()
        val requests = buildEnqueueRequests(sourceId, tracks).getOrElse { return Result.failure(it) }
        // A null start index leaves the starting point to the engine and the seed mode, for
        // example a shuffled start.
        return engine.prepareQueueFromTracks(requests, null, seedMode)
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun startRadio(trackId: String, streamUrl: String?, name: String, artistName: String?, sourceId: String?): Result<Unit> {
        ensureStarted()
        // A station is played from its server's stream.
        if (sourceId == null) return Result.failure(IllegalArgumentException("Radio station needs a server"))
        // A missing artist becomes an empty string for the sortable field, while the displayed
        // artist stays null.
        val sortableArtistName = artistName ?: ""
        // A station is a single RADIO entry carrying its stream URL and only a name and an artist;
        // every other metadata field is empty.
        val requests = listOf(
            EnqueueRequest(
                trackId,
                sourceId,
                QueueEntryKind.RADIO,
                PlaybackTransportKind.REMOTE_STREAM,
                streamUrl,
                QueueTrackMetadata(
                    name, null, artistName, emptyList(), null, null, null, null, null,
                    false, null, null, null, null, false, sortableArtistName,
                ),
            ),
        )
        // The station is the queue's only entry, so playback starts at index 0.
        return engine.prepareQueueFromTracks(requests, 0u, QueueBuildPlaybackMode.SEQUENTIAL)
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun loadQueueFromSource(
        itemId: String?,
        sourceId: String?,
        sourceKind: QueueBuildSourceKind,
        sourceItemId: String?,
        searchQuery: String?,
        sortField: SortField,
        sortOrder: SortOrder,
        semanticFilter: LibrarySemanticFilter,
        seedPlaybackMode: QueueBuildPlaybackMode,
    ): Result<PreparedSourceQueue> {
        // Two steps follow: the core builds the request, and the engine prepares it. The result is
        // returned for applyPreparedQueue rather than applied here.
        ensureStarted()
        val request = prepareQueueRequest(
            sourceId,
            sourceKind,
            sourceItemId,
            searchQuery,
            sortField,
            sortOrder,
            semanticFilter,
            seedPlaybackMode,
        ).getOrElse { return Result.failure(it) }
        // itemId becomes the preparation's request id; when it is null, prepareQueue uses a random
        // one.
        return prepareQueue(itemId, request).map { prepared -> PreparedSourceQueue(request, prepared) }
    }

    suspend fun enqueueOfflineItems(items: ArrayList<OfflinePlayableItem>): Result<Unit> {
        // An empty list succeeds at once, without starting the loops or touching the queue.
        if (items.isEmpty()) return Result.success(Unit)
        ensureStarted()
        // Each item is marked OFFLINE_CACHED and keeps its server, library and duration in
        // milliseconds; blank artist or album values become null.
        val requests = items.map { item ->
            EnqueueRequest(
                item.itemId,
                item.serverId,
                QueueEntryKind.TRACK,
                PlaybackTransportKind.OFFLINE_CACHED,
                null,
                QueueTrackMetadata(
                    item.title,
                    null,
                    item.artist?.takeIf { it.isNotBlank() },
                    emptyList(),
                    null,
                    item.album?.takeIf { it.isNotBlank() },
                    item.coverArtUrl,
                    item.durationMs,
                    item.libraryId,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    item.artist?.takeIf { it.isNotBlank() } ?: "",
                ),
            )
        }
        // The offline items replace the queue and start from the first one, in order.
        return engine.prepareQueueFromTracks(requests, 0u, QueueBuildPlaybackMode.SEQUENTIAL)
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    suspend fun prepareQueueRequest(
        sourceId: String?,
        sourceKind: QueueBuildSourceKind,
        sourceItemId: String?,
        searchQuery: String?,
        sortField: SortField,
        sortOrder: SortOrder,
        filter: LibrarySemanticFilter,
        playbackMode: QueueBuildPlaybackMode,
    ): Result<QueueBuildRequest> {
        return runtime.execute { core ->
            core.buildQueueRequest(sourceId, sourceKind, sourceItemId, searchQuery, sortField, sortOrder, filter, playbackMode)
        }
    }

    suspend fun prepareQueue(requestType: String?, request: QueueBuildRequest): Result<PreparedQueueFromSourceResult> {
        // A null id is replaced by a random UUID string, so every preparation has a distinct
        // request id.
        return engine.prepareQueueAsync(requestType ?: UUID.randomUUID().toString(), request)
    }

    suspend fun applyPreparedQueue(request: QueueBuildRequest, prepared: PreparedQueueFromSourceResult): Result<Unit> {
        ensureStarted()
        // The request and the prepared result should come from the same loadQueueFromSource or
        // buildQueueFromSource call.
        return engine.prepareQueueFromSource(request, prepared)
            .onSuccess { snapshot -> applySnapshot(snapshot) }
            .map { }
    }

    fun applyRuntimeState(
        runtimeState: HostPlaybackRuntimeState?,
        controlSnapshot: PlaybackControlCenterSnapshot?,
    ) {
        // The old id is captured before anything is published, so a track change can be detected
        // further down.
        val previousTrackId = _currentTrackId.value
        runtimeState?.let { state ->
            when (state.status) {
                HostPlaybackRuntimeStatus.PLAYING,
                HostPlaybackRuntimeStatus.BUFFERING,
                HostPlaybackRuntimeStatus.PAUSED,
                -> {
                    // Only the first of a run of active states starts the sync; the job is
                    // cancelled and replaced before it is relaunched.
                    if (transitionGuard.compareAndSet(false, true)) {
                        val runtimeStates = engine.runtimeStateFlow
                        positionTicker.syncJob?.cancel()
                        positionTicker.syncJob = null
                        // The sync job follows the engine's runtime-state flow on the syncer's own
                        // scope until an inactive status cancels it.
                        positionTicker.syncJob = positionTicker.scope.launch { positionTicker.syncPositions(runtimeStates) }
                    }
                }
                HostPlaybackRuntimeStatus.STOPPED -> {
                    val positionMs = state.positionMs
                    // A stopped state at position 0 or below is not synced. STOPPED also leaves
                    // the sync job and the guard as they are.
                    if (positionMs <= 0) return@let
                    positionTicker.scope.launch { positionTicker.sync(positionMs) }
                }
                else -> {
                    // Any other status syncs a positive final position once, then ends the sync
                    // job and re-arms the guard for the next active state.
                    val positionMs = state.positionMs
                    if (positionMs > 0) {
                        positionTicker.scope.launch { positionTicker.sync(positionMs) }
                    }
                    positionTicker.syncJob?.cancel()
                    positionTicker.syncJob = null
                    transitionGuard.set(false)
                }
            }
        }

        // Precedence: the engine's runtime state first, then a state derived from the control
        // snapshot, then idle. A snapshot with a current item but no runtime state shows STOPPED.
        val mapped = runtimeState?.toPlaybackSnapshot() ?: controlSnapshot?.run {
            val trackId = currentMedia?.trackId ?: currentItem?.trackId
            // The core gives seconds as a double; for example, 12.5 becomes 12500 ms, and a
            // missing value gives 0.
            val positionMs = queue.positionSecs?.let { (it * 1000.0).toLong() } ?: 0L
            val durationMs = durationFor(null, this, null, trackId)
            PlaybackSnapshot(
                if (currentItem != null) PlaybackStatus.STOPPED else PlaybackStatus.IDLE,
                trackId,
                positionMs,
                durationMs,
                1.0,
                1.0,
                false,
                positionMs.progressFor(durationMs),
            )
        } ?: PlaybackSnapshot(PlaybackStatus.IDLE, null, 0L, null, 1.0, 1.0, false, 0.0)

        // The duration is resolved from the mapped state, the snapshot and the now-playing track;
        // when none gives one, the state is published unclamped.
        val mappedDuration = durationFor(mapped.durationMs, controlSnapshot, _nowPlayingInfo.value, mapped.trackId)
        val normalized = if (mappedDuration == null) {
            mapped
        } else {
            // A known duration bounds the position. With a duration of 180000, a position of
            // 181200 becomes 180000 and -50 becomes 0, and progress is recomputed from the clamped
            // value.
            val clampedPosition = mapped.positionMs.coerceIn(0L, mappedDuration)
            mapped.copy(
                positionMs = clampedPosition,
                durationMs = mappedDuration,
                progress = clampedPosition.progressFor(mappedDuration),
            )
        }
        // elapsedRealtime is monotonic, so the report's timestamp is not affected by wall-clock
        // changes.
        val now = SystemClock.elapsedRealtime()
        val trackId = normalized.trackId?.trim()
        // The id is trimmed first, so a whitespace-only track id counts as none and produces no
        // report.
        val report = if (trackId.isNullOrEmpty() || normalized.status != PlaybackStatus.PLAYING) {
            null
        } else {
            PositionReport(trackId, normalized.positionMs.coerceAtLeast(0L), now, normalized.playbackSpeed.coerceAtLeast(0.0))
        }
        positionReport = report
        // Without a report the poller is stopped and the position stays as mapped.
        val resolvedNowPlayingInfo = if (report == null) {
            progressJob?.cancel()
            progressJob = null
            normalized
        } else {
            // With a report the poller is restarted if it is missing or finished, and the
            // published position is moved forward from the report to now.
            if (progressJob == null || progressJob?.isActive != true) {
                progressJob = scope.launch { startProgressTimer() }
            }
            normalized.withPosition(report, now)
        }

        // Status, track id and position are published in this order from one resolved value.
        _playbackState.value = resolvedNowPlayingInfo
        _currentTrackId.value = resolvedNowPlayingInfo.trackId
        _positionMs.value = resolvedNowPlayingInfo.positionMs

        // The queue and the now-playing track are refreshed only when a snapshot is present and
        // the track changed. An empty queue list is filled from the snapshot using its current
        // index; otherwise only the index is searched by track id.
        if (controlSnapshot != null && normalized.trackId != previousTrackId) {
            if (_queueItems.value.isEmpty()) {
                val queue = controlSnapshot.queueOf()
                _queueItems.value = queue.items
                _queueIndex.value = findQueueIndex(queue.items, normalized.trackId, queue.currentIndex)
            } else {
                _queueIndex.value = findQueueIndex(_queueItems.value, normalized.trackId, null)
            }
            controlSnapshot.nowPlayingFor(normalized.trackId)?.let { track ->
                _nowPlayingInfo.value = track
            }
        }

        // Every applied state is checked against a timer waiting for its track to end.
        maybeStopAtTrackEnd()
    }

    fun applySnapshot(snapshot: PlaybackControlCenterSnapshot) {
        // The snapshot is recorded before anything else, so code reached from applyRuntimeState
        // sees it.
        lastSnapshot = snapshot
        val runtimeState = engine.snapshotRuntimeState()
        // The runtime state is applied first; the snapshot's queue and modes below then overwrite
        // whatever the track-change path set.
        applyRuntimeState(runtimeState, snapshot)
        // The engine's track id wins; otherwise the id published a moment ago by applyRuntimeState
        // is used.
        val resolvedTrackId = runtimeState?.trackId ?: _currentTrackId.value

        val queue = snapshot.queueOf()
        _queueItems.value = queue.items
        // The snapshot's own current index is used when it lies inside the list; the track id
        // decides only when it does not.
        _queueIndex.value = findQueueIndex(queue.items, resolvedTrackId, queue.currentIndex)
        _repeatMode.value = queue.repeatMode
        _autoplay.value = queue.autoplay
        _playMode.value = queue.playMode
        _shuffle.value = queue.shuffle

        // The now-playing track is replaced only when the snapshot resolves one for this id;
        // otherwise the previous value stays.
        snapshot.nowPlayingFor(resolvedTrackId)?.let { track ->
            _nowPlayingInfo.value = track
        }

        snapshot.playbackError?.let {
            _playbackError.value = PlaybackErrorInfo2(it.code, it.message)
        } ?: run {
            _playbackError.value = null
        }

        // The core's timer is shown only while no host timer is set, because publishSleepTimer
        // prefers sleepTimerState.
        publishSleepTimer(snapshot.sleepTimer?.toStatus())
        // Checked again after the queue fields change, against the newly published status and
        // track.
        maybeStopAtTrackEnd()
    }

    private suspend fun startTicker() {
        // The poller gets this controller and the inner scope, so its children end when the loop's
        // scope ends or is cancelled.
        coroutineScope { ProgressPoller(this@PlaybackController2).runSleepTimer(this) }
    }

    private suspend fun startProgressTimer() {
        coroutineScope { ProgressPoller(this@PlaybackController2).pollProgress(this) }
    }

    /** ProgressPoller's names for the position and current-track flows and for the timer's pause. */
    internal val positionMs get() = _positionMs
    internal val currentTrackId get() = _currentTrackId

    /** PlaybackEventHandler's name for the tracked queue preparation (what [buildProgress] shows). */
    internal val pendingTrack get() = _pendingTrack

    suspend fun pauseIfPlaying() = pausePlaybackIfPlaying()

    /**
     * The default of null lets callers refresh a running host timer without passing a status.
     */
    internal fun publishSleepTimer(status: SleepTimerStatus? = null) {
        val timerState = sleepTimerState
        val resolved = if (timerState == null) {
            status
        } else {
            val nowMs = System.currentTimeMillis()
            val deadline = timerState.deadlineMs
            // Whole seconds left, rounded up.
            val remainingSeconds = if (timerState.phase == SleepTimerPhase2.COUNTING_DOWN) {
                ((deadline - nowMs).coerceAtLeast(0) + 999L) / 1_000L
            } else {
                // Once the timer waits for the track end it shows no countdown, only 0.
                0L
            }
            SleepTimerStatus(
                isActive = true,
                deadlineMs = deadline,
                remainingSeconds = remainingSeconds,
                presetMinutes = timerState.presetMinutes,
                expiry = timerState.expiry,
                phase = timerState.phase,
            )
        }
        // Every call republishes the status, even when it is unchanged; the StateFlow does not
        // emit equal values again.
        _sleepTimerStatus.value = resolved
    }

    private suspend fun stopAtTrackEnd() {
        // The timer has run its course: cleared with the pause, so a later play isn't paused again.
        pausePlaybackIfPlaying()
    }

    /**
     * Acts only on a host timer that is waiting for its track to end.
     */
    private fun maybeStopAtTrackEnd() {
        val timer = sleepTimerState ?: return
        if (timer.phase != SleepTimerPhase2.WAITING_FOR_TRACK_END) return
        val currentStatus = _playbackState.value.status
        val currentTrackId = _currentTrackId.value
        // Nothing is playing any more, so the timer is dropped without a pause.
        if (currentStatus == PlaybackStatus.IDLE || currentStatus == PlaybackStatus.STOPPED || currentStatus == PlaybackStatus.ERROR) {
            clearSleepTimer()
            return
        }
        val targetTrackId = timer.trackId
        // A change away from the timer's recorded track means it has ended. Both ids must be
        // non-blank, so a missing id never triggers the pause.
        if (!targetTrackId.isNullOrBlank() && !currentTrackId.isNullOrBlank() && currentTrackId != targetTrackId) {
            // The pause is launched because this path is not suspending; pausing then clears the
            // timer, so later states do not trigger it again.
            scope.launch { stopAtTrackEnd() }
        }
    }

    private suspend fun resolveTransportKind(_sourceId: String?): PlaybackTransportKind {
        // A failing core call gives null, which falls through to REMOTE_STREAM.
        val source = runtime.execute { core -> core.serverType(_sourceId) }.getOrNull()
        return when (source) {
            ServerType.LOCAL_FILE -> PlaybackTransportKind.LOCAL_FILE
            else -> PlaybackTransportKind.REMOTE_STREAM
        }
    }

    private fun SleepTimerSnapshot.toStatus(): SleepTimerStatus {
        // Each core enum value maps one to one onto the app's own expiry and phase; the other
        // fields are copied unchanged.
        val expiry = when (expiryBehavior) {
            SleepTimerExpiryBehavior.PAUSE_IMMEDIATELY -> SleepTimerExpiry.PAUSE_IMMEDIATELY
            SleepTimerExpiryBehavior.AFTER_CURRENT_TRACK -> SleepTimerExpiry.AFTER_CURRENT_TRACK
        }
        val timerPhase = when (phase) {
            SleepTimerPhase.COUNTING_DOWN -> SleepTimerPhase2.COUNTING_DOWN
            SleepTimerPhase.WAITING_FOR_TRACK_END -> SleepTimerPhase2.WAITING_FOR_TRACK_END
        }
        return SleepTimerStatus(
            isActive = isActive,
            deadlineMs = deadlineMs,
            remainingSeconds = remainingSeconds,
            presetMinutes = presetMinutes,
            expiry = expiry,
            phase = timerPhase,
        )
    }

    // The queue builder's side, as PlaybackQueueViewModel drives it: one preparation of a source
    // queue at a time is tracked in buildProgress under its request id, from FETCHING_TRACKS to
    // ABOUT_TO_PLAY, and dropped when the build finishes.

    /** Set by the first view model that starts [observeBuildEvents], so only one observer runs. */
    @Volatile
    var isObserving = false

    /** The preparation in progress, as the view model and the core's events report it. */
    val buildProgress: MutableStateFlow<PendingTrack?>
        get() = _pendingTrack

    /** The player's state, for the view model that shows its progress. */
    val playbackState: MutableStateFlow<PlaybackSnapshot>
        get() = _playbackState

    /**
     * Same as ensureStarted: it starts the loops once.
     */
    fun ensureInitialized() = ensureStarted()

    /** Prepares the queue of a library source under [requestId] without applying it. */
    suspend fun buildQueueFromSource(
        requestId: String,
        serverId: String?,
        sourceKind: QueueBuildSourceKind,
        sourceId: String?,
        selectedTrackId: String?,
        sortField: SortField?,
        sortOrder: SortOrder?,
        semanticFilter: LibrarySemanticFilter?,
        playbackMode: QueueBuildPlaybackMode,
    ): Result<PreparedSourceQueue> {
        ensureStarted()
        // Unlike prepareQueueRequest, the selected track takes the search-query slot, and sort and
        // filter values may be null.
        val request = runtime.execute { core ->
            core.buildQueueRequest(serverId, sourceKind, sourceId, selectedTrackId, sortField, sortOrder, semanticFilter, playbackMode)
        }.getOrElse { return Result.failure(it) }
        // requestId names the preparation, the same id that markQueuePrepared and finishBuild
        // later use for its progress.
        return prepareQueue(requestId, request).map { prepared -> PreparedSourceQueue(request, prepared) }
    }

    /** The build [requestId] has its queue: it is about to play. */
    fun markQueuePrepared(requestId: String) = markAboutToPlay(requestId)

    /** The build [requestId] ended (applied, failed or cancelled): its progress is dropped. */
    fun finishBuild(requestId: String) = clearPendingTrack(requestId)

    /** Replaces the queue with [tracks] of server [serverId] and plays it in [mode]. */
    suspend fun setQueue(tracks: List<MediaTrack>, serverId: String, mode: QueueBuildPlaybackMode): Result<Unit> =
        playQueue(tracks, serverId, mode)

    /** Replaces the queue with [tracks] of server [serverId] and plays [track]. */
    suspend fun playTrack(track: MediaTrack, tracks: List<MediaTrack>, serverId: String): Result<Unit> =
        playTrackInQueue(track, tracks, serverId)

    /**
     * Follows the host player and the core until the calling scope ends: every runtime state the
     * orchestrator publishes is applied against the last snapshot (PlaybackEventHandler kind 1,
     * with a fresh snapshot when the queue item changes, a copy of the same song too), and the
     * core's events go to PlaybackEventHandler kind 0 through StartupTask kind 0 (control-center
     * snapshots, queue-preparation progress, playback status and queue changes).
     */
    suspend fun observeBuildEvents() {
        // Both loops run as children of this scope, so the call returns only when both end or the
        // caller is cancelled.
        coroutineScope {
            launch {
                // lastItemId starts as null, so the first state with a non-null queue item also
                // fetches a snapshot.
                var lastItemId: String? = null
                val handler = PlaybackEventHandler(this@PlaybackController2, 1)
                engine.runtimeStateFlow.collect { state ->
                    if (state == null) return@collect
                    handler.emit(state)
                    // A new queue item id, including the same song queued again, triggers a fresh
                    // core snapshot, which is published through applySnapshot.
                    if (state.queueItemId != lastItemId) {
                        lastItemId = state.queueItemId
                        runtime.execute { core -> core.snapshot() }.onSuccess { snapshot -> applySnapshot(snapshot) }
                    }
                }
            }
            launch {
                // Runs alongside the runtime-state loop under the same scope.
                StartupTask(this@PlaybackController2, 0)()
            }
        }
    }

    companion object {
        /**
         * The method is static, so it can be tested and used without a controller.
         */
        @JvmStatic
        fun findQueueIndex(
            queueItems: List<MediaItem>,
            trackId: String?,
            index: Int?,
        ): Int? {
            // An in-range index wins over the track id. For [a, b, c] with index 1, the result is
            // 1 even when trackId is c.
            if (index != null && index >= 0 && index < queueItems.size) return index
            if (trackId == null) return null
            val matched = queueItems.firstOrNull { it.id == trackId }
            if (matched != null) {
                // The matched item's own index field is returned, which can differ from its
                // position in the list.
                return matched.index
            }
            // This line is reached only when no item matches, so it yields null.
            return queueItems.indexOfFirst { it.id == trackId }.takeIf { it >= 0 }
        }
    }
}
