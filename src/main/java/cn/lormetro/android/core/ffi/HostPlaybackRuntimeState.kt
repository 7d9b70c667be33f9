package cn.lormetro.android.core.ffi

/**
 * Android playback state report.
 */
data class HostPlaybackRuntimeState(
    var trackId: String,
    var serverId: String,
    var queueItemId: String,
    var hostSessionId: String,
    var eventSeq: ULong,
    var status: HostPlaybackRuntimeStatus,
    var positionMs: Long,
    var durationMs: Long?,
    var volume: Double,
    var speed: Double,
    var buffering: Boolean,
    var errorCode: String?,
    var errorMessage: String?,
) {
    /**
     * Fields are var and feed equals/hashCode, so mutating an instance used as a hashed key breaks
     * its lookup.
     */
    companion object
}
