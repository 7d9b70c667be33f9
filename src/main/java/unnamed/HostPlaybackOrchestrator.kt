/*
 * Connects a host playback engine to a core that owns the queue. Queue, play, pause, seek and skip
 * commands ask the core for snapshots, windows and switch plans, then install the chosen window
 * into the engine. Engine events go through an unlimited channel into one coroutine loop, which
 * publishes runtime state to a StateFlow and reports terminal events and switch confirmations back
 * to the core. State changes mostly run under commandMutex, and every write to runtimeStateFlow
 * also holds stateLock. A manual switch has two phases: switchTo stores a pending plan and waits
 * on a deferred, which a matching MediaSwitched event, an error, a newer switch or release
 * completes.
 */
package unnamed

import android.content.Context
import cn.lormetro.android.core.ffi.CurrentMediaSnapshot
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.HostPlaybackSwitchPlan
import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import cn.lormetro.android.core.ffi.HostPlaybackTerminalEventKind
import cn.lormetro.android.core.ffi.HostPlaybackWindow
import cn.lormetro.android.core.ffi.HostPlaybackWindowSyncResult
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot
import cn.lormetro.android.core.ffi.PreparedQueueFromSourceResult
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import cn.lormetro.android.core.ffi.EnqueueRequest as Track
import unnamed.FfmpegDecodedBackend as FfmpegPlaybackBackend
import unnamed.HostPlaybackClient as PlaybackEngine

/**
 * hostBackend runs calls against the core and returns each answer as a Result. settingsStore
 * supplies the fade flag and the replay gain settings. gainPolicy.isMember() is one of the two
 * conditions that turn replay gain on.
 */
class HostPlaybackOrchestrator(
    context: Context,
    private val hostBackend: CoroutineRunner,
    private val logger: AppLogger,
    streamCacheManager: PlaybackStreamCacheManager,
    private val settingsStore: SettingsHolder,
    private val gainPolicy: MembershipStore
) {
    /**
     * The engine's current item, as (trackId, serverId, queueItemId). syncWindow and
     * handleMediaSwitched set it, and failPendingSwitch rolls it back. While any of the three is
     * null, publishState publishes nothing.
     */
    private var trackId: String? = null
    private var serverId: String? = null
    private var queueItemId: String? = null
    /**
     * Sequence for published states and terminal reports. publishState adds one per state, and
     * emitTerminalEvent adds one and passes that same value to both the state and the core report.
     */
    private var eventSequence: ULong = 0uL
    /**
     * Set only after a successful registration, so a failed attempt is retried by the next command
     * that calls ensureProviderRegistered.
     */
    private var providerRegistered: Boolean = false
    /**
     * The one manual switch awaiting its MediaSwitched confirmation, guarded by commandMutex.
     * While it is set, completed and stopped events are dropped.
     */
    private var pendingSwitch: FocusRequestHolder? = null
    /**
     * Queue item most recently auto-skipped after an error. A second error on that same item does
     * not trigger another skip.
     */
    private var lastSwitchQueueItemId: String? = null

    /**
     * The engine gets its own supervisor scope, separate from the orchestrator's scope.
     */
    internal val playbackClient = PlaybackEngine(
        PlaybackController(
            ExoEngineFactory(context, 2, logger),
            { FfmpegPlaybackBackend(logger) }
        ),
        streamCacheManager,
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    )
    /**
     * Runs the event loop, queue preparation jobs and skips after errors. SupervisorJob keeps one
     * failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Mutex is not reentrant. Code that already holds it must not call syncWindow, switchTo or
     * seekCore, because each of these takes it again.
     */
    private val commandMutex = Mutex()
    /**
     * ensureHostSessionId replaces it with a new UUID whenever it is null or blank.
     */
    private var hostSessionId: String? = UUID.randomUUID().toString()
    /**
     * Mirror of the engine volume. A fade-in sets it to 0.0 first, and each fade step and each
     * engine snapshot overwrite it.
     */
    internal var volume = 1.0
    private var speed = 1.0
    /**
     * Runs volume ramps in scope. Callers reset it before starting a new ramp and whenever a
     * command should stop one, such as seekTo and release.
     */
    private val progressTicker = CounterHolder(scope)
    /**
     * At most one in-flight preparation per prepareId. A newer request for the same id cancels and
     * replaces the older job.
     */
    private val pendingPreparations = LinkedHashMap<String, Deferred<Result<PreparedQueueFromSourceResult>>>()
    /**
     * Guards every read and write of runtimeStateFlow. Non-suspending helpers and the provider
     * callback registered with the core also touch that flow.
     */
    internal val stateLock = Any()
    internal val runtimeStateFlow = MutableStateFlow<HostPlaybackRuntimeState?>(null)
    /**
     * The channel is UNLIMITED, so trySend from the engine listener never fails for lack of
     * capacity and never blocks the engine thread.
     */
    private val eventChannel = Channel<PlaybackEvent>(Channel.UNLIMITED)
    val runtimeStateReader: StateFlow<HostPlaybackRuntimeState?> = runtimeStateFlow.asStateFlow()
    val stateCallback = HostPlaybackStateAdapter(this)

    init {
        // The cast holds because playbackClient is built with a PlaybackController just above.
        val controller = playbackClient.controller as PlaybackController
        controller.eventListener = { event -> eventChannel.trySend(event) }
        // Routes the backend's own events into the controller's handler. If the controller has no
        // backend, nothing is wired.
        controller.backend?.setEventListener(controller::handleBackendEvent)
        // Backend events are handled one at a time, in the order they arrive.
        scope.launch {
            for (event in eventChannel) {
                handlePlaybackEvent(event)
            }
        }
    }

    /**
     * Progress and StateChanged are handled here under the mutex. The other event kinds go to
     * handlers that take the mutex themselves, and only around their own short sections.
     */
    private suspend fun handlePlaybackEvent(event: PlaybackEvent) {
        when (event) {
            // A progress tick republishes PLAYING as PROGRESS, so observers can tell a tick from a
            // state change. For example, an engine status of PLAYING is published as PROGRESS,
            // while PAUSED or BUFFERING pass through unchanged.
            PlaybackEvent.Progress -> commandMutex.withLock {
                val snapshot = playbackClient.snapshot()
                val status = snapshot.status
                applyEngineSnapshot(
                    snapshot,
                    if (status == HostPlaybackRuntimeStatus.PLAYING) HostPlaybackRuntimeStatus.PROGRESS else status
                )
            }
            PlaybackEvent.StateChanged -> commandMutex.withLock {
                applyEngineSnapshot(playbackClient.snapshot())
            }
            is PlaybackEvent.MediaSwitched -> handleMediaSwitched(event)
            PlaybackEvent.Completed -> handleCompleted()
            is PlaybackEvent.Error -> handleError(event)
            PlaybackEvent.Stopped -> handleStopped()
        }
    }

    /**
     * While a switch is pending, the old item's completion is ignored and nothing is reported (the
     * result is null). Otherwise the state is published as COMPLETED and reported to the core. A
     * failed report is only logged, after the lock is released.
     */
    private suspend fun handleCompleted() {
        val reported = commandMutex.withLock {
            if (pendingSwitch != null) {
                logger.info("HostPlaybackOrchestrator", "忽略待确认切歌期间的 completed 事件")
                null
            } else {
                applyEngineSnapshot(playbackClient.snapshot(), HostPlaybackRuntimeStatus.COMPLETED)
                emitTerminalEvent(HostPlaybackTerminalEventKind.COMPLETED, null, null)
            }
        }
        reported?.exceptionOrNull()?.let {
            logger.error("HostPlaybackOrchestrator", "上报播放完成失败", it)
        }
    }

    /**
     * Works like handleCompleted, except that it does not republish the engine snapshot first. The
     * STOPPED state comes only from emitTerminalEvent.
     */
    private suspend fun handleStopped() {
        val reported = commandMutex.withLock {
            if (pendingSwitch != null) {
                logger.info("HostPlaybackOrchestrator", "忽略待确认切歌期间的 stopped 事件")
                null
            } else {
                emitTerminalEvent(HostPlaybackTerminalEventKind.STOPPED, null, null)
            }
        }
        reported?.exceptionOrNull()?.let {
            logger.error("HostPlaybackOrchestrator", "上报播放停止失败", it)
        }
    }

    /**
     * Fails a pending manual switch with the engine's message, so its switchTo call returns that
     * failure. A pending AUTOMATIC plan is left in place by completePendingSwitch, so in that case
     * no skip is chosen. The ERROR terminal event is emitted in every case.
     */
    private suspend fun handleError(event: PlaybackEvent.Error) {
        var skipQueueItemId: String? = null
        val reported = commandMutex.withLock {
            pendingSwitch?.plan?.reason?.let { reason ->
                completePendingSwitch(reason, Result.failure(IllegalStateException(event.message)))
            }
            if (pendingSwitch == null) {
                // Skip each failing item only once, so a repeating error cannot loop.
                val state = snapshotRuntimeState()
                // Example: item q1 errors with lastSwitchQueueItemId null, so q1 is recorded and
                // skipped. If q1 errors again, no skip happens. No runtime state or a blank queue
                // item id also means no skip.
                skipQueueItemId = if (
                    state == null ||
                    state.queueItemId.isBlank() ||
                    state.queueItemId == lastSwitchQueueItemId
                ) {
                    null
                } else {
                    lastSwitchQueueItemId = state.queueItemId
                    state.queueItemId
                }
            }
            emitTerminalEvent(HostPlaybackTerminalEventKind.ERROR, event.code, event.message)
        }
        reported.exceptionOrNull()?.let {
            logger.error("HostPlaybackOrchestrator", "上报播放错误失败", it)
        }
        // The skip runs after the lock is released because switchTo takes commandMutex itself, and
        // Mutex is not reentrant. It runs beside the event loop, whose MediaSwitched event
        // confirms it.
        val queueItemId = skipQueueItemId ?: return
        logger.info(
            "HostPlaybackOrchestrator",
            "播放错误后自动跳过当前曲目",
            mapOf(
                "queueItemId" to queueItemId,
                "message" to event.message
            )
        )
        scope.launch {
            // Only a failure of the skip is logged. Its successful snapshot is discarded.
            skipNext().exceptionOrNull()?.let {
                logger.error("HostPlaybackOrchestrator", "播放错误后自动跳到下一首失败", it)
            }
        }
    }

    /**
     * Length of a volume fade. It is 350 ms when there is no runtime state or the duration is
     * unknown, otherwise the time left clamped at zero. Examples: duration 200000 with position
     * 199800 gives 200, and a position past the duration gives 0.
     */
    private fun remainingDurationMs(): Long {
        val snapshot = runtimeStateFlow.value ?: return 350L
        val durationMs = snapshot.durationMs ?: return 350L
        val remainingMs = (durationMs - snapshot.positionMs).coerceAtLeast(0)
        return remainingMs.coerceAtLeast(0L)
    }

    /**
     * Resets the ticker before taking the lock. It then fails a pending switch with a
     * CancellationException, so its switchTo returns a failure, closes the engine and clears the
     * published state. Any error is logged and not returned.
     */
    internal suspend fun release() {
        progressTicker.reset()
        commandMutex.withLock {
            runCatching {
                val cancellation = CancellationException("宿主播放器释放，取消待确认切歌")
                val pending = pendingSwitch
                if (pending != null) {
                    pendingSwitch = null
                    pending.job.completeExceptionally(cancellation)
                }
                playbackClient.close()
                clearRuntimeState()
            }.exceptionOrNull()?.let {
                logger.error("HostPlaybackOrchestrator", "释放宿主播放器失败", it)
            }
        }
    }

    /**
     * Hands the prepared result to the core, then installs the resulting window and autoplays it.
     * The current entry's start position is dropped, so playback starts at the beginning of the
     * item.
     */
    internal suspend fun prepareQueue(
        request: QueueBuildRequest,
        preparedCache: PreparedQueueFromSourceResult
    ): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        val queue: PlaybackControlCenterSnapshot = hostBackend.run { core ->
            core.applyPreparedQueue(request, preparedCache)
        }.getOrElse { return Result.failure(it) }
        return refreshQueue(
            autoplay = true,
            snapshot = queue,
            resetStartPosition = true
        )
    }

    /**
     * Same flow as prepareQueue, but the core builds the queue from the given tracks. startIndex
     * is passed to the core unchanged, even when it is null.
     */
    internal suspend fun prepareQueueFromTracks(
        tracks: List<Track>,
        startIndex: UInt?,
        playbackMode: QueueBuildPlaybackMode
    ): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        val queue: PlaybackControlCenterSnapshot = hostBackend.run { core ->
            core.buildQueueFromTracks(tracks, startIndex, playbackMode)
        }.getOrElse { return Result.failure(it) }
        return refreshQueue(
            autoplay = true,
            snapshot = queue,
            resetStartPosition = true
        )
    }

    /**
     * The job starts before it is registered, so for a moment it can run alongside an older job
     * with the same id. The older job is cancelled, and its own caller's await then fails with
     * that cancellation.
     */
    internal suspend fun prepareQueueAsync(
        prepareId: String,
        request: QueueBuildRequest
    ): Result<PreparedQueueFromSourceResult> {
        val job = scope.async {
            hostBackend.run { core -> core.prepareQueueFromSource(prepareId, request) }
        }
        commandMutex.withLock {
            pendingPreparations[prepareId]?.cancel(
                CancellationException("Queue preparation was replaced by a newer task")
            )
            pendingPreparations[prepareId] = job
        }
        try {
            return job.await()
        } finally {
            // Removes the entry only if it still holds this job, so a replacement registered
            // meanwhile stays tracked.
            commandMutex.withLock {
                if (pendingPreparations[prepareId] === job) {
                    pendingPreparations.remove(prepareId)
                }
            }
        }
    }

    /**
     * Cancels the local job if one exists. It asks the core to cancel the task even when no local
     * job was found, and discards the core's Result.
     */
    internal suspend fun cancelPreparation(prepareId: String) {
        val job = commandMutex.withLock {
            pendingPreparations.remove(prepareId)
        }
        job?.cancel(CancellationException("Queue preparation was cancelled"))
        hostBackend.run { core -> core.cancelQueuePreparation(prepareId) }
    }

    /** The core's control center snapshot: the queue, its current item and media. */
    internal suspend fun currentControlSnapshot(): Result<PlaybackControlCenterSnapshot> = fetchSnapshot()

    /**
     * Starts playing the queue the core holds (the one it restored at start-up): resumes the
     * engine in place when it is paused on the same track, else loads the current window.
     */
    internal suspend fun start(): Result<PlaybackControlCenterSnapshot> = restoreHotState()

    /** Plays the core's current queue item: resumes a paused engine in place, else loads it. */
    internal suspend fun play(): Result<PlaybackControlCenterSnapshot> = start()

    /** Drops the queue preparation [prepareId]: its job and the core's task are cancelled. */
    internal suspend fun discard(prepareId: String) = cancelPreparation(prepareId)

    /** Applies a source queue the core prepared, then loads its window and plays it. */
    internal suspend fun prepareQueueFromSource(
        request: QueueBuildRequest,
        prepared: PreparedQueueFromSourceResult
    ): Result<PlaybackControlCenterSnapshot> = prepareQueue(request, prepared)

    /**
     * Brings the engine's window in line with a snapshot the core answered a control change with
     * (loop playback, modes, queue edits): the engine keeps playing if it was.
     */
    internal suspend fun applyControlSnapshot(
        snapshot: PlaybackControlCenterSnapshot
    ): Result<PlaybackControlCenterSnapshot> = syncWindowForSnapshot(snapshot)

    /** Sets the engine's volume (0.0 to 1.0) and publishes it with the runtime state. */
    internal suspend fun setVolume(value: Double): Result<Unit> {
        // Clamps the request to the engine's range, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val target = value.coerceIn(0.0, 1.0)
        // The cached volume and the published state change only when the engine accepts the value.
        return playbackClient.setVolume(target).onSuccess {
            volume = target
            applyVolume(target)
        }
    }

    /**
     * Asks the core to restore its queue first. The hot path needs a session id, a saved track and
     * server matching the core's current item, and an engine that is PAUSED and not buffering. Any
     * other case reloads through refreshQueue, which keeps the window's start position.
     */
    internal suspend fun restoreHotState(): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        // Read once before the lock and used for both the hot path and the fade start.
        val fadeEnabled = settingsStore.value().enabled
        val snapshot: PlaybackControlCenterSnapshot = hostBackend.run { core ->
            core.restoreHostPlayback()
        }.getOrElse { return Result.failure(it) }
        // A paused engine still holding the same track is resumed in place instead of reloading it.
        val resumed = commandMutex.withLock {
            val currentItem = snapshot.currentItem
            val savedTrackId = trackId
            val savedServerId = serverId
            val sessionId = hostSessionId
            if (
                currentItem == null ||
                savedTrackId == null ||
                savedServerId == null ||
                sessionId == null ||
                sessionId.isBlank() ||
                currentItem.trackId != savedTrackId ||
                currentItem.serverId != savedServerId
            ) {
                return@withLock false
            }
            val engineSnapshot = playbackClient.snapshot()
            if (engineSnapshot.isBuffering || engineSnapshot.status != HostPlaybackRuntimeStatus.PAUSED) {
                return@withLock false
            }
            // With fade on, the volume drops to 0.0 before play, and the ramp starts only after
            // play succeeds.
            if (fadeEnabled) {
                playbackClient.setVolume(0.0)
                volume = 0.0
                applyVolume(0.0)
            } else if (volume < 1.0) {
                // A faded pause left the volume down, and no fade-in will raise it.
                setVolume(1.0)
            }
            // If play fails, the failure is logged and the method falls back to reloading the
            // window.
            val error = playbackClient.play().exceptionOrNull()
            if (error == null) {
                applyEngineSnapshot(playbackClient.snapshot(), HostPlaybackRuntimeStatus.PLAYING)
                if (fadeEnabled) {
                    startProgressTimer()
                }
                true
            } else {
                logger.info(
                    "HostPlaybackOrchestrator",
                    "宿主热恢复失败，回到重载播放上下文",
                    mapOf(
                        "trackId" to trackId,
                        "serverId" to serverId,
                        "error" to (error.message ?: "unknown")
                    )
                )
                false
            }
        }
        return if (resumed) {
            // Returns a fresh core snapshot rather than the one from restoreHostPlayback.
            fetchSnapshot()
        } else {
            refreshQueue(autoplay = true, snapshot = snapshot, resetStartPosition = false)
        }
    }

    /**
     * Called under commandMutex. It restores the identity, volume, speed and runtime state
     * captured when the switch began, then fails the awaiting deferred. Without a captured state,
     * the runtime state becomes null and volume and speed stay as they are.
     */
    private fun failPendingSwitch(error: Throwable) {
        val switching = pendingSwitch ?: return
        trackId = switching.trackId
        serverId = switching.serverId
        queueItemId = switching.queueItemId
        volume = switching.previousState?.volume ?: volume
        speed = switching.previousState?.speed ?: speed
        synchronized(stateLock) {
            runtimeStateFlow.value = switching.previousState?.copy()
        }
        pendingSwitch = null
        switching.job.completeExceptionally(error)
    }

    internal suspend fun seekToIndex(index: Int): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        // Negative indices become 0, so -3 seeks to the first entry.
        return switchTo(HostPlaybackSwitchReason.USER_SEEK_INDEX, index.coerceAtLeast(0))
    }

    /**
     * A negative position is clamped to 0. Only HostPlaybackNotReadyException leads to a retry,
     * and only once; any other error is returned at once.
     */
    internal suspend fun seekTo(position: Long): Result<PlaybackControlCenterSnapshot> {
        progressTicker.reset()
        val target = position.coerceAtLeast(0L)
        val seeked = seekCore(target)
        val error = seeked.exceptionOrNull() ?: return seeked
        if (error !is HostPlaybackNotReadyException) {
            return Result.failure(error)
        }
        // The engine had no media loaded: reinstall the current window and seek again.
        syncWindowForSnapshot(null).exceptionOrNull()?.let {
            return Result.failure(it)
        }
        // The retry's result is returned as it is, including a second failure.
        return seekCore(target)
    }

    /**
     * Publishes the requested position instead of the engine's reported one, then returns a core
     * snapshot fetched while still holding the lock.
     */
    private suspend fun seekCore(position: Long): Result<PlaybackControlCenterSnapshot> {
        return commandMutex.withLock {
            val error = playbackClient.seekTo(position).exceptionOrNull()
            if (error == null) {
                applyEngineSnapshot(
                    snapshot = playbackClient.snapshot(),
                    currentPosition = position
                )
                fetchSnapshot()
            } else {
                Result.failure(error)
            }
        }
    }

    private suspend fun fetchSnapshot(): Result<PlaybackControlCenterSnapshot> {
        return hostBackend.run { core -> core.playbackControlCenterSnapshot() }
    }

    /**
     * Ramps the volume using the current volume as its level, with 1.0 taking the place of zero or
     * below. So volume 0.0 gives 1.0 and 0.6 gives 0.6. Every step sets the engine volume, the
     * cached field and the published state.
     */
    private fun startProgressTimer() {
        val safeSpeed = if (volume <= 0.0) 1.0 else volume
        val onVolume: suspend (Double) -> Unit = { value ->
            playbackClient.setVolume(value)
            volume = value
            applyVolume(value)
        }
        val durationMs = remainingDurationMs()
        if (safeSpeed <= 0.0) {
            return
        }
        // The ticker is reset before the counter is incremented and the job assigned. The new ramp
        // replaces any running one and gets a fresh token.
        progressTicker.reset()
        val localToken = progressTicker.counter.incrementAndGet()
        progressTicker.job = progressTicker.scope.launch {
            progressTicker.runFade(durationMs, safeSpeed, localToken, onVolume, safeSpeed, 0.01, 0.01, null)
        }
    }

    /**
     * A null snapshot means the core's current one is fetched. With no current item or no window,
     * the snapshot comes back unchanged and the engine is not touched. Otherwise the window is
     * force-installed, and it autoplays only if the engine is PLAYING, PROGRESS or BUFFERING.
     */
    private suspend fun syncWindowForSnapshot(
        snapshot: PlaybackControlCenterSnapshot?
    ): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        val current = snapshot ?: fetchSnapshot().getOrElse { return Result.failure(it) }
        current.currentItem ?: return Result.success(current)
        val window: HostPlaybackWindow = hostBackend.run { core ->
            core.currentHostPlaybackWindow()
        }.getOrElse { return Result.failure(it) } ?: return Result.success(current)
        val autoplay = when (playbackClient.snapshot().status) {
            HostPlaybackRuntimeStatus.PLAYING,
            HostPlaybackRuntimeStatus.PROGRESS,
            HostPlaybackRuntimeStatus.BUFFERING -> true
            HostPlaybackRuntimeStatus.COMPLETED,
            HostPlaybackRuntimeStatus.STOPPED,
            HostPlaybackRuntimeStatus.ERROR,
            HostPlaybackRuntimeStatus.PAUSED -> false
        }
        return syncWindow(window, autoplay, force = true).map { current }
    }

    /**
     * Clears only the current entry's start position. The window comes back unchanged when
     * currentIndex is out of range or no start position is set. Example: currentIndex 2 with a
     * start of 30000 becomes null there, and every other entry keeps its own value.
     */
    private fun clearStartPosition(snapshot: HostPlaybackWindow): HostPlaybackWindow {
        val entry = snapshot.entries.getOrNull(snapshot.currentIndex) ?: return snapshot
        if (entry.launchContext.startPositionMs == null) {
            return snapshot
        }
        else {
            val nextEntries = snapshot.entries.toMutableList()
            nextEntries[snapshot.currentIndex] = entry.copy(
                launchContext = entry.launchContext.copy(
                    startPositionMs = null
                )
            )
            return snapshot.copy(entries = nextEntries)
        }
    }

    /**
     * Only LOADED (new media) changes anything. REUSED and UPDATED leave the state and volume as
     * they are.
     */
    private suspend fun applyPlaybackStatus(
        outcome: WindowInstallOutcome,
        publishBuffering: Boolean,
        autoplay: Boolean,
        fadeEnabled: Boolean,
        startPositionMs: Long?
    ) {
        when (outcome) {
            WindowInstallOutcome.LOADED -> {
                if (publishBuffering) {
                    publishState(
                        HostPlaybackRuntimeStatus.BUFFERING,
                        startPositionMs,
                        isBuffering = true
                    )
                }
                // An autoplaying load with fade on starts from silence and ramps up. With fade
                // off, a volume left below full, for example by a faded pause, goes back to 1.0.
                if (fadeEnabled && autoplay) {
                    playbackClient.setVolume(0.0)
                    volume = 0.0
                    applyVolume(0.0)
                    startProgressTimer()
                } else if (!fadeEnabled && volume < 1.0) {
                    setVolume(1.0)
                }
            }
            WindowInstallOutcome.REUSED,
            WindowInstallOutcome.UPDATED -> Unit
        }
    }

    /**
     * Without a track, server and session id, nothing is reported, and the core snapshot is
     * returned instead, which is why the return type is Result<Any>.
     */
    private suspend fun emitTerminalEvent(
        kind: HostPlaybackTerminalEventKind,
        code: String?,
        message: String?
    ): Result<Any> {
        val validTrackId = trackId
        val validServerId = serverId
        val validSessionId = ensureHostSessionId()
        if (validTrackId.isNullOrBlank() || validServerId.isNullOrBlank() || validSessionId.isNullOrBlank()) {
            return fetchSnapshot()
        }
        // The sequence is bumped here once and passed to publishState, which then does not bump it
        // again. The published state and the core report therefore carry the same number.
        val sequence = eventSequence + 1uL
        this.eventSequence = sequence
        val runtimeStatus = when (kind) {
            HostPlaybackTerminalEventKind.COMPLETED -> HostPlaybackRuntimeStatus.COMPLETED
            HostPlaybackTerminalEventKind.STOPPED -> HostPlaybackRuntimeStatus.STOPPED
            HostPlaybackTerminalEventKind.ERROR -> HostPlaybackRuntimeStatus.ERROR
        }
        val positionMs = playbackClient.snapshot().positionMs
        // Published as not buffering, with the event code and message as eventMessage and
        // eventDetail.
        publishState(
            runtimeStatus,
            positionMs,
            playbackClient.snapshot().durationMs,
            false,
            code,
            message,
            sequence
        )
        return hostBackend.run { core ->
            core.reportHostPlaybackTerminalEvent(
                validTrackId,
                validServerId,
                validSessionId,
                sequence,
                kind,
                code,
                message
            )
        }
    }

    /**
     * Installs window, but takes the identity from referenceWindow's current entry. In switchTo,
     * the reference is the plan's window, whose currentIndex may differ from the installed one.
     */
    private suspend fun syncWindow(
        window: HostPlaybackWindow,
        autoplay: Boolean,
        force: Boolean = false,
        publishBuffering: Boolean = autoplay,
        referenceWindow: HostPlaybackWindow = window
    ): Result<Unit> = commandMutex.withLock {
        val response = referenceWindow.entries.getOrNull(referenceWindow.currentIndex)
            ?: return@withLock Result.failure(IllegalStateException("宿主播放窗口缺少当前项"))
        val launchReference = response.launchContext
        // Without force, a window for a different track or server than the saved one counts as
        // stale and is skipped, yet reported as success. Example: saved t1 and window t2 are
        // ignored. A null or blank saved identity accepts any window.
        if (!force) {
            val savedTrackId = trackId
            val savedServerId = serverId
            if (
                savedTrackId != null &&
                savedTrackId.isNotBlank() &&
                savedServerId != null &&
                savedServerId.isNotBlank() &&
                (
                    launchReference.trackId != savedTrackId ||
                    launchReference.serverId != savedServerId
                )
            ) {
                logger.info(
                    "HostPlaybackOrchestrator",
                    "忽略过期宿主播放窗口",
                    mapOf(
                        "windowTrackId" to launchReference.trackId,
                        "windowServerId" to launchReference.serverId,
                        "currentTrackId" to trackId,
                        "currentServerId" to serverId
                    )
                )
                return@withLock Result.success(Unit)
            }
        }

        ensureHostSessionId()

        trackId = launchReference.trackId
        serverId = launchReference.serverId
        queueItemId = response.queueItemId
        // Clears the state before install so the previous item's state is not shown under the new
        // identity. applyPlaybackStatus or later events publish again.
        clearRuntimeState()

        val fadeEnabled = settingsStore.value().enabled
        val installed = playbackClient.installWindow(window, autoplay, response.queueItemId)
        installed.exceptionOrNull()?.let { error ->
            logger.error(
                "HostPlaybackOrchestrator",
                "安装宿主播放窗口失败",
                error,
                mapOf(
                    "trackId" to launchReference.trackId,
                    "serverId" to launchReference.serverId
                )
            )
        }
        if (installed.isSuccess) {
            applyPlaybackStatus(
                installed.getOrThrow(),
                publishBuffering,
                autoplay,
                fadeEnabled,
                launchReference.startPositionMs
            )
        }
        // A failure has already been logged and passes through. Success is reduced to Unit.
        installed.map { }
    }

    /**
     * The flag is checked and set without a lock. The registered provider copies state under
     * stateLock. A failed registration is logged at info level and leaves the flag false, so it is
     * retried.
     */
    private suspend fun ensureProviderRegistered() {
        if (providerRegistered) {
            return
        }
        val registered = hostBackend.registerRuntimeStateProvider { snapshotRuntimeState() }
        if (registered.isSuccess) {
            providerRegistered = true
        }
        registered.exceptionOrNull()?.let { error ->
            logger.info(
                "HostPlaybackOrchestrator",
                "注册宿主实时状态 provider 失败",
                mapOf("error" to (error.message ?: "unknown"))
            )
        }
    }

    /**
     * A null index lets the core choose the next item in its plan.
     */
    internal suspend fun skipNext(): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        return switchTo(
            reason = HostPlaybackSwitchReason.USER_NEXT,
            index = null
        )
    }

    internal suspend fun skipPrevious(): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        return switchTo(
            reason = HostPlaybackSwitchReason.USER_PREVIOUS,
            index = null
        )
    }

    /**
     * The fade-out runs only when fade is enabled and the volume is above zero. Otherwise the
     * ticker is just reset.
     */
    internal suspend fun pause(): Result<PlaybackControlCenterSnapshot> {
        val fadeEnabled = settingsStore.value().enabled
        if (!fadeEnabled || !(volume > 0.0)) {
            progressTicker.reset()
        } else {
            // Fade out first, but never hold the pause back for more than 550 ms.
            val fadeFinished = CompletableDeferred<Unit>()
            val onVolume: suspend (Double) -> Unit = { value ->
                playbackClient.setVolume(value)
                volume = value
                applyVolume(value)
            }
            val fromVolume = volume
            val durationMs = remainingDurationMs()
            val onComplete: () -> Unit = { fadeFinished.complete(Unit) }
            val tickerScope = progressTicker.scope
            if (fromVolume <= 0.0) {
                tickerScope.launch { onVolume(0.0) }
                tickerScope.launch { onComplete() }
            } else {
                progressTicker.reset()
                val localToken = progressTicker.counter.incrementAndGet()
                progressTicker.job = tickerScope.launch {
                    progressTicker.runFade(durationMs, fromVolume, localToken, onVolume, 0.0, fromVolume, -0.01, onComplete)
                }
            }
            // On timeout the method does not wait any longer and goes on to pause.
            withTimeoutOrNull(550L) { fadeFinished.await() }
        }
        // Publishes PAUSED whatever status the engine reports, then returns a fresh core snapshot.
        return commandMutex.withLock {
            val error = playbackClient.pause().exceptionOrNull()
            if (error == null) {
                applyEngineSnapshot(
                    snapshot = playbackClient.snapshot(),
                    status = HostPlaybackRuntimeStatus.PAUSED
                )
                fetchSnapshot()
            } else {
                Result.failure(error)
            }
        }
    }

    /**
     * Reads the pending switch under the lock, then releases it before calling the core and
     * syncWindow, which takes the lock itself. With no plan, only AUTOMATIC events are accepted.
     * With a plan, the reason, source and target must all match. Example: a plan for USER_NEXT
     * from q1 to q2 ignores USER_NEXT from q1 to q3, and switchTo keeps waiting.
     */
    private suspend fun handleMediaSwitched(event: PlaybackEvent.MediaSwitched) {
        val switching = commandMutex.withLock { pendingSwitch }
        val plan = switching?.plan
        val accepted = if (plan == null) {
            if (event.reason == HostPlaybackSwitchReason.AUTOMATIC) {
                true
            } else {
                logger.info(
                    "HostPlaybackOrchestrator",
                    "忽略缺少 pending plan 的手动 mediaSwitched 事件",
                    mapOf(
                        "reason" to event.reason.name,
                        "fromQueueItemId" to event.fromQueueItemId,
                        "toQueueItemId" to event.toQueueItemId
                    )
                )
                false
            }
        } else if (plan.reason != event.reason) {
            logger.info(
                "HostPlaybackOrchestrator",
                "忽略与 pending plan 原因不匹配的 mediaSwitched 事件",
                mapOf(
                    "expectedReason" to plan.reason.name,
                    "actualReason" to event.reason.name,
                    "fromQueueItemId" to event.fromQueueItemId,
                    "toQueueItemId" to event.toQueueItemId
                )
            )
            false
        } else if (plan.expectedFromQueueItemId != event.fromQueueItemId) {
            logger.info(
                "HostPlaybackOrchestrator",
                "忽略与 pending plan 源项不匹配的 mediaSwitched 事件",
                mapOf(
                    "expectedFromQueueItemId" to plan.expectedFromQueueItemId,
                    "actualFromQueueItemId" to event.fromQueueItemId
                )
            )
            false
        } else if (plan.expectedToQueueItemId == event.toQueueItemId) {
            true
        } else {
            logger.info(
                "HostPlaybackOrchestrator",
                "忽略与 pending plan 目标项不匹配的 mediaSwitched 事件",
                mapOf(
                    "expectedToQueueItemId" to plan.expectedToQueueItemId,
                    "actualToQueueItemId" to event.toQueueItemId
                )
            )
            false
        }
        if (!accepted) {
            return
        }
        val sessionId = ensureHostSessionId()
        if (sessionId == null) {
            logger.info("HostPlaybackOrchestrator", "忽略缺少 hostSessionId 的 mediaSwitched 事件")
            return
        }
        // plan is null for an automatic switch that had no pending plan.
        val confirmed = hostBackend.run { core ->
            core.confirmHostPlaybackSwitch(
                sessionId,
                event.reason,
                event.fromQueueItemId,
                event.toQueueItemId,
                plan
            )
        }
        val confirmError = confirmed.exceptionOrNull()
        // completePendingSwitch ignores AUTOMATIC, so a failed automatic confirmation only gets
        // logged.
        if (confirmError != null) {
            commandMutex.withLock {
                completePendingSwitch(event.reason, Result.failure(confirmError))
            }
            logger.error(
                "HostPlaybackOrchestrator",
                "确认宿主切歌失败",
                confirmError,
                mapOf(
                    "reason" to event.reason.name,
                    "fromQueueItemId" to event.fromQueueItemId,
                    "toQueueItemId" to event.toQueueItemId
                )
            )
            return
        }
        val syncResult: HostPlaybackWindowSyncResult = confirmed.getOrThrow()
        // Only a window whose current entry is the switch target may be installed.
        val window = syncResult.window?.let { candidate ->
            val windowQueueItemId = candidate.entries.getOrNull(candidate.currentIndex)?.queueItemId
            val matches = windowQueueItemId == event.toQueueItemId
            if (!matches) {
                logger.info(
                    "HostPlaybackOrchestrator",
                    "忽略与切歌目标不一致的宿主播放窗口",
                    mapOf(
                        "reason" to event.reason.name,
                        "fromQueueItemId" to event.fromQueueItemId,
                        "toQueueItemId" to event.toQueueItemId,
                        "windowCurrentQueueItemId" to windowQueueItemId
                    )
                )
            }
            if (matches) candidate else null
        }
        val entry = window?.let { it.entries.getOrNull(it.currentIndex) }
        val launchContext = entry?.launchContext
        // A manual switch keeps playing only if the state captured before it was PLAYING (or a
        // progress tick of it, PROGRESS) or BUFFERING. Automatic switches always play.
        val autoplay = if (event.reason != HostPlaybackSwitchReason.AUTOMATIC) {
            val previousStatus = switching?.previousState?.status
            previousStatus == HostPlaybackRuntimeStatus.PLAYING ||
                previousStatus == HostPlaybackRuntimeStatus.PROGRESS ||
                previousStatus == HostPlaybackRuntimeStatus.BUFFERING
        } else {
            true
        }
        // Without a matching window, nothing is installed, and the identity below comes from the
        // core snapshot's current item.
        val synced = if (window != null) {
            syncWindow(window, autoplay, force = true)
        } else {
            Result.success(Unit)
        }
        val syncError = synced.exceptionOrNull()
        if (syncError != null) {
            commandMutex.withLock {
                completePendingSwitch(event.reason, Result.failure(syncError))
            }
            logger.error("HostPlaybackOrchestrator", "宿主切歌确认后同步窗口失败", syncError)
            return
        }
        // The identity comes from the installed window's entry if there is one, otherwise from the
        // snapshot's current item. The state is cleared and, once an identity is known,
        // republished from the engine. The pending switch is then completed with the core's
        // snapshot. If neither source exists, the identity is kept and the state stays null.
        commandMutex.withLock {
            val currentItem = syncResult.snapshot.currentItem
            if (launchContext != null) {
                trackId = launchContext.trackId
                serverId = launchContext.serverId
                queueItemId = entry?.queueItemId
            } else if (currentItem != null) {
                trackId = currentItem.trackId
                serverId = currentItem.serverId
                queueItemId = currentItem.queueItemId
            }
            clearRuntimeState()
            if (launchContext != null || currentItem != null) {
                applyEngineSnapshot(playbackClient.snapshot())
            }
            completePendingSwitch(event.reason, Result.success(syncResult.snapshot))
        }
    }

    /**
     * Asks the core for a plan. A null plan means there is nothing to switch to, and the current
     * snapshot is returned.
     */
    private suspend fun switchTo(
        reason: HostPlaybackSwitchReason,
        index: Int?
    ): Result<PlaybackControlCenterSnapshot> {
        val plan: HostPlaybackSwitchPlan = hostBackend.run { core ->
            core.planHostPlaybackSwitch(reason, index)
        }.getOrElse { return Result.failure(it) } ?: return fetchSnapshot()
        // The stored plan's window has its start position cleared and keeps the plan's original
        // current index. It serves as the reference identity for syncWindow.
        val pendingPlan = plan.copy(window = clearStartPosition(plan.window))
        val window = plan.window
        val expectedToQueueItemId = plan.expectedToQueueItemId
        // Moves the installed window's current entry to the target. Example: entries q1, q2, q3
        // with currentIndex 0 and target q2 give currentIndex 1. If the target is missing (-1),
        // the index is kept.
        val targetIndex = window.entries.indexOfFirst { it.queueItemId == expectedToQueueItemId }
        val pendingWindow = clearStartPosition(
            if (targetIndex >= 0 && targetIndex != window.currentIndex) {
                window.copy(currentIndex = targetIndex)
            } else {
                window
            }
        )
        val confirmation = CompletableDeferred<PlaybackControlCenterSnapshot>()
        // A newer switch fails the earlier pending one with a CancellationException. It captures
        // the identity and runtime state that failPendingSwitch would roll back to.
        commandMutex.withLock {
            val superseded = CancellationException("新的切歌请求覆盖了上一条待确认切歌")
            val previous = pendingSwitch
            if (previous != null) {
                pendingSwitch = null
                previous.job.completeExceptionally(superseded)
            }
            pendingSwitch = FocusRequestHolder(
                pendingPlan,
                confirmation,
                trackId,
                serverId,
                queueItemId,
                snapshotRuntimeState()
            )
        }
        // The window is installed without autoplay, publishing BUFFERING. The engine then switches
        // tracks itself, and that switch emits the MediaSwitched event.
        val syncError = syncWindow(
            pendingWindow,
            autoplay = false,
            publishBuffering = true,
            referenceWindow = pendingPlan.window
        ).exceptionOrNull()
        if (syncError != null) {
            commandMutex.withLock { failPendingSwitch(syncError) }
            return Result.failure(syncError)
        }
        val switchError = playbackClient.switchTrack(reason).exceptionOrNull()
        if (switchError != null) {
            commandMutex.withLock { failPendingSwitch(switchError) }
            return Result.failure(switchError)
        }
        // Completed by the matching mediaSwitched event.
        return runCatching { confirmation.await() }
    }

    /**
     * Publishes nothing until the identity and session id are known, and the sequence is bumped
     * only once those checks pass. A missing position falls back to the last state's position,
     * then 0. Example: null with a previous 12000 gives 12000, and with no previous state it gives
     * 0. A missing duration falls back the same way.
     */
    private fun publishState(
        status: HostPlaybackRuntimeStatus,
        currentPosition: Long?,
        preloadedDurationMs: Long? = null,
        isBuffering: Boolean,
        eventMessage: String? = null,
        eventDetail: String? = null,
        sequence: ULong? = null
    ) {
        val validTrackId = trackId ?: return
        val validServerId = serverId ?: return
        val validQueueItemId = queueItemId ?: return
        val validSessionId = ensureHostSessionId() ?: return
        val snapshot = snapshotRuntimeState()
        val nextSequence = sequence ?: (this.eventSequence + 1uL).also { this.eventSequence = it }
        val runtimeState = HostPlaybackRuntimeState(
            validTrackId,
            validServerId,
            validQueueItemId,
            validSessionId,
            nextSequence,
            status,
            currentPosition ?: snapshot?.positionMs ?: 0L,
            preloadedDurationMs ?: snapshot?.durationMs,
            volume,
            speed,
            isBuffering,
            eventMessage,
            eventDetail
        )
        synchronized(stateLock) {
            runtimeStateFlow.value = runtimeState
        }
    }

    /**
     * Copies the engine's volume and speed into the fields first, so the published state carries
     * them. The status and position arguments, when given, replace the engine's own values.
     */
    private fun applyEngineSnapshot(
        snapshot: EngineSnapshot,
        status: HostPlaybackRuntimeStatus? = null,
        currentPosition: Long? = null
    ) {
        volume = snapshot.volume
        speed = snapshot.speed
        publishState(
            status ?: snapshot.status,
            currentPosition ?: snapshot.positionMs,
            snapshot.durationMs,
            snapshot.isBuffering
        )
    }

    /**
     * Changes only the volume of an existing state, without bumping the sequence. A null state
     * stays null.
     */
    internal fun applyVolume(value: Double) {
        synchronized(stateLock) {
            runtimeStateFlow.value = runtimeStateFlow.value?.copy(volume = value)
        }
    }

    private fun clearRuntimeState() {
        synchronized(stateLock) {
            runtimeStateFlow.value = null
        }
    }

    /**
     * Returns a copy taken under stateLock. This is also the provider the core reads through
     * ensureProviderRegistered.
     */
    internal fun snapshotRuntimeState(): HostPlaybackRuntimeState? {
        synchronized(stateLock) {
            return runtimeStateFlow.value?.copy()
        }
    }

    /**
     * Replaces a null or blank id with a new UUID, then returns the field's current value.
     */
    private fun ensureHostSessionId(): String? {
        val current = hostSessionId
        if (current == null || current.isBlank()) {
            hostSessionId = UUID.randomUUID().toString()
        }
        return hostSessionId
    }

    /**
     * Without a window, the snapshot is returned and the engine is left alone. Replay gain is
     * applied before the install, and a gain failure aborts the method before anything is
     * installed.
     */
    private suspend fun refreshQueue(
        autoplay: Boolean,
        snapshot: PlaybackControlCenterSnapshot,
        resetStartPosition: Boolean
    ): Result<PlaybackControlCenterSnapshot> {
        ensureProviderRegistered()
        val fetchedWindow: HostPlaybackWindow? = hostBackend.run { core ->
            core.hostPlaybackWindow()
        }.getOrElse { return Result.failure(it) }
        var window = fetchedWindow ?: return Result.success(snapshot)
        if (resetStartPosition) {
            window = clearStartPosition(window)
        }
        applyMediaGain(snapshot.currentMedia).exceptionOrNull()?.let {
            return Result.failure(it)
        }
        syncWindow(window, autoplay, force = true).exceptionOrNull()?.let {
            return Result.failure(it)
        }
        return Result.success(snapshot)
    }

    /**
     * Replay gain counts as enabled only when the setting is on and gainPolicy reports membership.
     * With no current media, every gain and peak is passed as null.
     */
    private suspend fun applyMediaGain(windowMediaSnapshot: CurrentMediaSnapshot?): Result<Unit> {
        val gain = computeReplayGainVolume(
            settingsStore.value().replayGainEnabled && gainPolicy.isMember(),
            settingsStore.value().replayGainMode,
            settingsStore.value().replayGainPreamp,
            windowMediaSnapshot?.albumGain,
            windowMediaSnapshot?.albumPeak,
            windowMediaSnapshot?.trackGain,
            windowMediaSnapshot?.trackPeak
        )
        return applyGain(gain)
    }

    private suspend fun applyGain(gain: Double): Result<Unit> {
        return playbackClient.setReplayGain(gain)
    }

    /**
     * The caller holds commandMutex. AUTOMATIC returns without touching pendingSwitch, so a manual
     * switch that is waiting stays pending. Otherwise the pending switch is cleared before its
     * deferred completes.
     */
    private fun completePendingSwitch(
        reason: HostPlaybackSwitchReason,
        result: Result<PlaybackControlCenterSnapshot>
    ) {
        if (reason == HostPlaybackSwitchReason.AUTOMATIC) {
            return
        }
        val switching = pendingSwitch ?: return
        pendingSwitch = null
        val error = result.exceptionOrNull()
        if (error == null) {
            switching.job.complete(result.getOrThrow())
        } else {
            switching.job.completeExceptionally(error)
        }
    }
}
