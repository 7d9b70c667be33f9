package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus

/**
 * A host playback engine's state at one moment: what [PlaybackEngine.snapshot] returns.
 * [durationMs] is null while the duration is unknown.
 */
data class EngineSnapshot(
    val status: HostPlaybackRuntimeStatus,
    val positionMs: Long,
    val durationMs: Long?,
    val volume: Double,
    val speed: Double,
    val isBuffering: Boolean,
) {
    companion object {
        /** An engine with nothing loaded. */
        val IDLE = EngineSnapshot(HostPlaybackRuntimeStatus.STOPPED, 0L, null, 1.0, 1.0, false)
    }
}
