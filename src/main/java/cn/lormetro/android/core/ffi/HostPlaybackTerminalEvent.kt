package cn.lormetro.android.core.ffi

/**
 * eventSeq is unsigned, so it can never be negative; both error fields may be null.
 */
data class HostPlaybackTerminalEvent(
    var trackId: String,
    var serverId: String,
    var hostSessionId: String,
    var eventSeq: ULong,
    var kind: HostPlaybackTerminalEventKind,
    var errorCode: String?,
    var errorMessage: String?
) {
    companion object
}
