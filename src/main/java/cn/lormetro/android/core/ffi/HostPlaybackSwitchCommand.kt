package cn.lormetro.android.core.ffi

/**
 * Host playback switch command.
 */
data class HostPlaybackSwitchCommand(
    var reason: HostPlaybackSwitchReason,
    var targetIndex: UInt?,
) {
    /**
     * Empty; extensions on it read as HostPlaybackSwitchCommand.name() at call sites.
     */
    companion object
}
