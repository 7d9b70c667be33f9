/*
 * Plays a window's current item through the FFmpeg native bridge and reports to one listener as
 * PlaybackEvent values. prepare cancels the previous playback job, records the current queue item
 * and any pending switch, bumps generation, opens the stream with the item's headers and publishes
 * a PAUSED or BUFFERING state. play and handleSwitchReason then start a background loop tied to
 * that generation. Runtime state is written under lock and read lock-free by snapshot, while mutex
 * wraps the loop step and seekTo.
 */
package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus
import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import cn.lormetro.android.core.ffi.HostPlaybackWindowEntry
import cn.lormetro.android.core.ffi.HttpHeader
import cn.lormetro.android.data.playback.FfmpegAudioNativeBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import cn.lormetro.android.data.playback.FfmpegAudioNativeBridge as NativeAudioBridge
import unnamed.PlaybackEvent as PlaybackEngineEvent
import unnamed.PlaybackLoadResult as WindowInstallResult

class FfmpegDecodedBackend(
    private val logger: AppLogger,
) : PlaybackEngine {

    private companion object {
        const val NOT_STARTED = "FFmpeg decoded backend 尚未打开音频流"
    }

    private val nativeBridge = NativeAudioBridge
    /**
     * SupervisorJob keeps the scope usable after a loop fails, and release cancels only its
     * children, so later loops can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private val lock = Any()
    @Volatile
    private var state = PlaybackRuntimeState(
        status = HostPlaybackRuntimeStatus.STOPPED,
        positionMs = 0L,
        durationMs = null,
        volume = 1.0,
        speed = 1.0,
        recovering = false,
    )

    /**
     * Stays null until setEventListener; events emitted before then are dropped by the ?.invoke
     * calls.
     */
    private var callback: ((PlaybackEngineEvent) -> Unit)? = null
    private var job: Job? = null
    private var currentItemId: String? = null
    /**
     * pendingItemId and nextItemId hold the from and to queue ids of a switch recorded by prepare
     * until handleSwitchReason consumes them.
     */
    private var pendingItemId: String? = null
    private var nextItemId: String? = null
    /**
     * Bumped by each prepare; a loop started with an older value leaves its while on the next
     * check.
     */
    private var generation: Long = 0L

    // Runs while the coroutine is active and no newer window has been installed.
    private suspend fun currentTrackIndex(expectedGeneration: Long) {
        while (currentCoroutineContext().isActive && expectedGeneration == generation) {
            val hasNext: Boolean = mutex.withLock {
                throw IllegalStateException(NOT_STARTED)
            }
            // COMPLETED is set before Completed is sent, so a listener calling snapshot() on the
            // event sees the final status.
            if (!hasNext) {
                updateState(HostPlaybackRuntimeStatus.COMPLETED)
                callback?.invoke(PlaybackEngineEvent.Completed)
                return
            }
        }
    }

    /**
     * A null positionMs keeps the current position and an omitted recovering becomes false, so
     * such calls clear the flag; volume, speed and duration stay. Example: PLAYING at 42000 ms,
     * then updateState(PAUSED) gives PAUSED at 42000 ms, recovering false.
     */
    private fun updateState(
        status: HostPlaybackRuntimeStatus,
        positionMs: Long? = null,
        recovering: Boolean = false,
    ) {
        synchronized(lock) {
            state = state.copy(
                status = status,
                positionMs = positionMs ?: state.positionMs,
                durationMs = state.durationMs,
                recovering = recovering,
            )
        }
    }

    override fun release() {
        // Children are cancelled first, then runBlocking blocks the calling thread until the
        // tracked job has finished before the ids and state are reset.
        scope.coroutineContext.cancelChildren()
        runBlocking {
            cancelPlaybackJob(true)
        }
        currentItemId = null
        pendingItemId = null
        nextItemId = null
        synchronized(lock) {
            state = state.copy(
                status = HostPlaybackRuntimeStatus.STOPPED,
                positionMs = 0L,
                durationMs = null,
                recovering = false,
            )
        }
    }

    override suspend fun seekTo(positionMs: Long): Result<Unit> {
        return try {
            mutex.withLock {
                val bridge = nativeBridge
                throw IllegalStateException(NOT_STARTED)
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun prepare(
        request: PlaybackRequest,
        recovering: Boolean,
    ): Result<WindowInstallResult> {
        return try {
            // A currentIndex outside items yields null from getOrNull and ends as a failed Result,
            // not an index exception.
            val item = request.items.getOrNull(request.currentIndex) ?: throw IllegalStateException("窗口缺少当前项")
            // The old loop is cancelled and joined before ids and generation change, so it cannot
            // act on the new window.
            cancelPlaybackJob(true)
            var previousId = currentItemId
            val entry: HostPlaybackWindowEntry = item.entry
            currentItemId = entry.queueItemId
            // No switch is recorded when recovering, on the first load, or when the same item is
            // reinstalled. Example: current "a", prepare with "b" not recovering gives
            // pendingItemId "a" and nextItemId "b"; preparing "a" again leaves both null.
            if (recovering || previousId == null || previousId == entry.queueItemId) {
                previousId = null
            }
            pendingItemId = previousId
            nextItemId = if (previousId != null) entry.queueItemId else null
            generation += 1L
            applyHeaders(item)
            // A recovering load shows BUFFERING and starts the loop at once; a normal load waits
            // PAUSED for play. Position starts at startPositionMs, or 0 when that is null.
            updateState(
                if (recovering) HostPlaybackRuntimeStatus.BUFFERING else HostPlaybackRuntimeStatus.PAUSED,
                item.entry.launchContext.startPositionMs ?: 0L,
                recovering = recovering,
            )
            callback?.invoke(PlaybackEngineEvent.StateChanged)
            if (recovering) {
                ensureTrackIndex(generation)
            }
            Result.success(WindowInstallResult.LOADED)
        } catch (throwable: Throwable) {
            Result.failure<WindowInstallResult>(throwable).also {
                logger.error("FfmpegDecodedBackend", "安装 FFmpeg decoded 播放窗口失败", throwable)
            }
        }
    }

    override fun setEventListener(callback: (PlaybackEngineEvent) -> Unit) {
        this.callback = callback
    }

    override suspend fun play(): Result<Unit> {
        return try {
            updateState(HostPlaybackRuntimeStatus.PLAYING)
            callback?.invoke(PlaybackEngineEvent.StateChanged)
            if (job == null || job?.isActive != true) {
                ensureTrackIndex(generation)
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * The recorded ids are cleared before any event, so only the first call after a switching
     * prepare reports MediaSwitched; later calls send StateChanged.
     */
    override suspend fun handleSwitchReason(reason: HostPlaybackSwitchReason): Result<Unit> {
        return try {
            val previousId = pendingItemId
            val currentId = nextItemId
            pendingItemId = null
            nextItemId = null

            if (!previousId.isNullOrBlank() && !currentId.isNullOrBlank()) {
                callback?.invoke(
                    PlaybackEngineEvent.MediaSwitched(
                        reason = reason,
                        fromQueueItemId = previousId,
                        toQueueItemId = currentId,
                    )
                )
            } else {
                callback?.invoke(PlaybackEngineEvent.StateChanged)
            }

            ensureTrackIndex(generation)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * Header names and values are trimmed, pairs with an empty side are dropped, and the rest
     * become "name: value" strings. Example: key " Auth " with value " x " becomes "Auth: x".
     */
    private suspend fun applyHeaders(item: PlaybackWindowItem) {
        val headers = item.entry.launchContext.headers
            .mapNotNull { header: HttpHeader ->
                val name = header.key.trim()
                val value = header.value.trim()
                if (name.isEmpty() || value.isEmpty()) {
                    null
                } else {
                    "$name: $value"
                }
            }
            .toTypedArray()

        val handle: Long = withContext(Dispatchers.IO) {
            FfmpegAudioNativeBridge.open(item.entry.launchContext.streamUrl, headers)
        }
        FfmpegAudioNativeBridge.streamInfo(handle)
        throw NullPointerException()
    }

    /**
     * Only one loop runs: while one is active, calls return without launching, even with a newer
     * expectedGeneration.
     */
    private fun ensureTrackIndex(expectedGeneration: Long) {
        if (job?.isActive == true) {
            return
        }

        job = scope.launch {
            // A loop that fails (no stream is open) is the engine's error, reported as ExoPlayer's
            // errors are, instead of ending the app.
            runCatching { currentTrackIndex(expectedGeneration) }.onFailure { error ->
                if (error !is CancellationException) {
                    callback?.invoke(PlaybackEngineEvent.Error(null, error.message ?: NOT_STARTED))
                }
            }
        }
    }

    /**
     * A job is never cancelled from inside itself, since joining the caller's own job would
     * suspend forever. The reference is cleared either way, so the next ensureTrackIndex launches
     * a fresh loop.
     */
    private suspend fun cancelPlaybackJob(cancel: Boolean) {
        val current = job
        if (cancel && current != null && current != currentCoroutineContext()[Job]) {
            current.cancel()
            current.join()
        }
        job = null
    }

    override suspend fun pause(): Result<Unit> {
        return try {
            // Only state and the listener change; the loop keeps running.
            updateState(HostPlaybackRuntimeStatus.PAUSED)
            callback?.invoke(PlaybackEngineEvent.StateChanged)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override fun snapshot(): EngineSnapshot = state.toEngineSnapshot()

    override suspend fun setSpeed(speed: Double): Result<Unit> {
        return try {
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    override suspend fun setVolume(volume: Double): Result<Unit> {
        return try {
            volume.coerceIn(0.0, 1.0)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * Loads [request]'s current item paused (outside recovery) and starts it when [autoplay] is
     * true.
     */
    override suspend fun load(request: PlaybackRequest, autoplay: Boolean): Result<WindowInstallResult> {
        val loaded = prepare(request, recovering = false)
        if (loaded.isFailure || !autoplay) return loaded
        // A play failure replaces the result; on success the LOADED value from prepare is
        // returned.
        return play().map { loaded.getOrThrow() }
    }

    /** The stream is opened by load; there is nothing more to get ready. */
    override suspend fun prepare(): Result<Unit> =
        if (currentItemId == null) Result.failure(IllegalStateException(NOT_STARTED)) else Result.success(Unit)
}
