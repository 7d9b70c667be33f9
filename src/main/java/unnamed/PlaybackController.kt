package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.PlaybackEvent as HostPlaybackClientEvent
import unnamed.PlaybackEvent.Error as ErrorEvent

internal class PlaybackController(
    private val exoFactory: ExoEngineFactory,
    private val ffmpegFactory: FfmpegEngineFactory,
) {
    private var backendType: PlaybackBackendType? = null
    private var engine: PlaybackEngine? = null
    private var pendingRequest: PlaybackRequest? = null
    private var pendingPlay: Boolean = false
    private var fallbackTriggered: Boolean = false
    var eventListener: ((HostPlaybackClientEvent) -> Unit)? = null
    private var speed: Double = 1.0
    // A load and the IO thread's fallback switch engines one at a time.
    private val switchLock = Mutex()

    /** The engine in use, or null before the first load. */
    val backend: PlaybackEngine?
        get() = engine

    suspend fun pause(): Result<Unit> =
        engine?.pause()
            ?: Result.failure(PlaybackBackendException("Playback backend not initialized"))

    /** The engine's state; before the first load, an idle one at the last set speed. */
    fun snapshot(): EngineSnapshot = engine?.snapshot() ?: EngineSnapshot.IDLE.copy(speed = speed)

    /** Frees the engine; the next load creates a new one. */
    fun release() {
        engine?.release()
        engine = null
        backendType = null
        pendingRequest = null
    }

    suspend fun handleSwitchReason(reason: HostPlaybackSwitchReason): Result<Unit> =
        engine?.handleSwitchReason(reason)
            ?: Result.failure(PlaybackBackendException("Playback backend not initialized"))

    suspend fun load(
        request: PlaybackRequest,
        autoplay: Boolean,
    ): Result<PlaybackLoadResult> {
        // Saved so an ExoPlayer error event can replay this load on FFmpeg; clearing the flag
        // allows one fallback per load.
        pendingRequest = request
        pendingPlay = autoplay
        fallbackTriggered = false
        // Sources whose content type or file extension is listed for FFmpeg skip ExoPlayer entirely.
        val item = request.items.getOrNull(request.currentIndex)
        // The extension is the text after the last dot of the last path segment, ignoring query
        // and fragment: ".../a/Song.FLAC?x=1#t" gives "flac", and no dot gives "".
        val nextBackend = if (
            item != null && (
                listOfNotNull(item.entry.launchContext.contentTypeHint, item.launchContext.contentTypeHint)
                    .any { hint -> hint.trim().lowercase() in FfmpegFormatHints.contentTypes } ||
                    listOf(item.launchContext.streamUrl, item.entry.launchContext.streamUrl, item.url)
                        .any { url ->
                            url.substringBefore('#')
                                .substringBefore('?')
                                .substringAfterLast('/')
                                .substringAfterLast('.', "")
                                .lowercase() in FfmpegFormatHints.fileExtensions
                        }
                )
        ) {
            PlaybackBackendType.FFMPEG_DECODED
        } else {
            PlaybackBackendType.EXO_PLAYER
        }
        val result = switchBackend(nextBackend, request, autoplay)
        val error = result.exceptionOrNull() ?: return result
        // Only an ExoPlayer failure falls back to the FFmpeg backend.
        return runCatching {
            // A failed FFmpeg load is returned unchanged, since there is nothing further to fall
            // back to.
            if (nextBackend != PlaybackBackendType.EXO_PLAYER) throw error
            fallbackTriggered = true
            switchBackend(PlaybackBackendType.FFMPEG_DECODED, request, autoplay).getOrThrow()
        }
    }

    suspend fun prepare(): Result<Unit> =
        engine?.prepare()
            ?: Result.failure(PlaybackBackendException("Playback backend not initialized"))

    suspend fun play(): Result<Unit> =
        engine?.play()
            ?: Result.failure(PlaybackBackendException("Playback backend not initialized"))

    suspend fun seekTo(positionMs: Long): Result<Unit> =
        engine?.seekTo(positionMs)
            ?: Result.failure(PlaybackBackendException("Playback backend not initialized"))

    suspend fun setVolume(volume: Double): Result<Unit> =
        engine?.setVolume(volume)
            ?: Result.success(Unit)

    suspend fun setSpeed(speed: Double): Result<Unit> {
        // Negative speeds become 0.0. The value is kept so that engines created later also get it.
        val clamped = if (speed < 0.0) 0.0 else speed
        this.speed = clamped
        return engine?.setSpeed(clamped) ?: Result.success(Unit)
    }

    private suspend fun switchBackend(
        nextBackend: PlaybackBackendType,
        request: PlaybackRequest,
        autoplay: Boolean,
    ): Result<PlaybackLoadResult> = switchLock.withLock {
        var currentEngine = engine
        // The same backend reuses its engine. A missing engine here throws instead of returning a
        // failure.
        if (backendType == nextBackend) {
            if (currentEngine == null) {
                error("Android native playback backend 尚未初始化")
            }
        } else {
            currentEngine?.release()
            currentEngine = when (nextBackend) {
                PlaybackBackendType.EXO_PLAYER -> exoFactory.get()
                PlaybackBackendType.FFMPEG_DECODED -> ffmpegFactory.get()
            }
            currentEngine.setEventListener(::handleBackendEvent)
            engine = currentEngine
            backendType = nextBackend
        }
        // The stored speed is applied before every load, so a new engine starts at the last set
        // rate. A new ExoPlayer engine has no player before its first load and fails the call, but
        // keeps the speed and applies it when it loads, so the result is not checked.
        currentEngine.setSpeed(speed)
        currentEngine.load(request, autoplay)
    }

    fun handleBackendEvent(event: HostPlaybackClientEvent) {
        // Only the first ExoPlayer error after a load triggers a fallback. The error reaches
        // eventListener only if switching to FFmpeg fails.
        if (event is ErrorEvent &&
            backendType == PlaybackBackendType.EXO_PLAYER &&
            !fallbackTriggered
        ) {
            fallbackTriggered = true
            // With no saved request there is nothing to replay, so the error is forwarded as
            // usual.
            pendingRequest?.let { request ->
                val autoplay = pendingPlay
                CoroutineScope(Dispatchers.IO).launch {
                    if (switchBackend(PlaybackBackendType.FFMPEG_DECODED, request, autoplay).isFailure) {
                        eventListener?.invoke(event)
                    }
                }
                return
            }
        }
        eventListener?.invoke(event)
    }

}
