package cn.lormetro.android.core.ffi

/**
 * Host playback switch command.
 */
data class HostPlaybackSwitchCommand(
    var reason: HostPlaybackSwitchReason,
    @get:JvmName("getTargetIndex_0hXNFcg")
    var targetIndex: UInt?,
) {
    /**
     * Empty; extensions on it read as HostPlaybackSwitchCommand.name() at call sites.
     */
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(reason: HostPlaybackSwitchReason, targetIndex: Any?, unused: Void?) : this(reason, targetIndex as UInt?)

    companion object
}
