package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason

/**
 * A host audio engine behind [PlaybackController]: Media3 ExoPlayer ([HostPlaybackController]) or
 * FFmpeg decoding. Commands return a failed Result instead of throwing; events go to the listener
 * set with [setEventListener].
 */
interface PlaybackEngine {
    fun setEventListener(listener: (PlaybackEvent) -> Unit)

    /**
     * Installs [request]'s window. Playback starts when [autoplay] is true; otherwise a newly
     * loaded item waits paused. Switching to another current item remembers the previous one, so
     * the next [handleSwitchReason] reports the switch as [PlaybackEvent.MediaSwitched].
     */
    suspend fun load(request: PlaybackRequest, autoplay: Boolean): Result<PlaybackLoadResult>

    /** Gets the loaded media ready to play without starting it. */
    suspend fun prepare(): Result<Unit>

    suspend fun play(): Result<Unit>

    suspend fun pause(): Result<Unit>

    suspend fun seekTo(positionMs: Long): Result<Unit>

    /** [volume] from 0.0 to 1.0. */
    suspend fun setVolume(volume: Double): Result<Unit>

    suspend fun setSpeed(speed: Double): Result<Unit>

    /** Completes a host-requested switch to the item the last [load] made current. */
    suspend fun handleSwitchReason(reason: HostPlaybackSwitchReason): Result<Unit>

    fun snapshot(): EngineSnapshot

    /** Stops playback and frees the engine; it is not used again. */
    fun release()
}
