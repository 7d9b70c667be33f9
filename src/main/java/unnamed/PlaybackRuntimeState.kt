package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus

/**
 * The FFmpeg backend's state. [recovering] is set while it reopens a stream after a failure,
 * which the host sees as buffering.
 */
data class PlaybackRuntimeState(
    val status: HostPlaybackRuntimeStatus,
    val positionMs: Long,
    val durationMs: Long?,
    val volume: Double,
    val speed: Double,
    val recovering: Boolean,
) {
    fun toEngineSnapshot(): EngineSnapshot =
        EngineSnapshot(
            status = status,
            positionMs = positionMs,
            durationMs = durationMs,
            volume = volume,
            speed = speed,
            isBuffering = recovering || status == HostPlaybackRuntimeStatus.BUFFERING,
        )
}
