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
    @get:JvmName("getDurationHintMs_6VbMDqA")
    var durationHintMs: ULong?,
) {
    /**
     * Empty, but extensions declared on it are callable through the type name.
     */
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(trackId: String, serverId: String, streamUrl: String, headers: List<HttpHeader>, contentTypeHint: String?, durationHintMs: Any?, unused: Void?) : this(trackId, serverId, streamUrl, headers, contentTypeHint, durationHintMs as ULong?)

    companion object
}
