package cn.lormetro.android.core.ffi

/**
 * Android resolve request payload.
 */
data class HostBridgeResolveRequest(
    var trackId: String,
    var serverId: String,
    var streamUrl: String,
    var headers: List<HttpHeader>,
    var contentTypeHint: String?,
    var durationHintMs: ULong?,
) {
    /**
     * Empty, but extensions declared on it are callable through the type name.
     */
    companion object
}
