package cn.lormetro.android.core.ffi

/**
 * Android playback state report.
 */
data class HostPlaybackRuntimeState(
    var trackId: String,
    var serverId: String,
    var queueItemId: String,
    var hostSessionId: String,
    @get:JvmName("getEventSeq_s_VKNKU")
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
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(trackId: String, serverId: String, queueItemId: String, hostSessionId: String, eventSeq: Long, status: HostPlaybackRuntimeStatus, positionMs: Long, durationMs: Long?, volume: Double, speed: Double, buffering: Boolean, errorCode: String?, errorMessage: String?, unused: Void?) : this(trackId, serverId, queueItemId, hostSessionId, eventSeq.toULong(), status, positionMs, durationMs, volume, speed, buffering, errorCode, errorMessage)

    companion object
}
