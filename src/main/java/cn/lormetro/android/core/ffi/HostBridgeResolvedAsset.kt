package cn.lormetro.android.core.ffi

/**
 * Android resolve result.
 */
data class HostBridgeResolvedAsset(
    var playUrl: String,
    var sessionId: String,
    var seekMode: HostSeekMode,
    @get:JvmName("getDurationHintMs_6VbMDqA")
    var durationHintMs: ULong?,
    var mimeType: String?,
) {
    /**
     * Empty companion; an extension on it is called as HostBridgeResolvedAsset.name().
     */
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(playUrl: String, sessionId: String, seekMode: HostSeekMode, durationHintMs: Any?, mimeType: String?, unused: Void?) : this(playUrl, sessionId, seekMode, durationHintMs as ULong?, mimeType)

    companion object
}
