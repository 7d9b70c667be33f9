package cn.lormetro.android.core.ffi

/**
 * eventSeq is unsigned, so it can never be negative; both error fields may be null.
 */
data class HostPlaybackTerminalEvent(
    var trackId: String,
    var serverId: String,
    var hostSessionId: String,
    @get:JvmName("getEventSeq_s_VKNKU")
    var eventSeq: ULong,
    var kind: HostPlaybackTerminalEventKind,
    var errorCode: String?,
    var errorMessage: String?
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(trackId: String, serverId: String, hostSessionId: String, eventSeq: Long, kind: HostPlaybackTerminalEventKind, errorCode: String?, errorMessage: String?, unused: Void?) : this(trackId, serverId, hostSessionId, eventSeq.toULong(), kind, errorCode, errorMessage)

    companion object
}
