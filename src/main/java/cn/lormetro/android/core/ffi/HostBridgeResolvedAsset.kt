package cn.lormetro.android.core.ffi

/**
 * Android resolve result.
 */
data class HostBridgeResolvedAsset(
    var playUrl: String,
    var sessionId: String,
    var seekMode: HostSeekMode,
    var durationHintMs: ULong?,
    var mimeType: String?,
) {
    /**
     * Empty companion; an extension on it is called as HostBridgeResolvedAsset.name().
     */
    companion object
}
