package cn.lormetro.android.core.ffi

/**
 * transitionToken may be null here, unlike HostPlaybackSwitchPlan, where it is required.
 */
data class HostPlaybackSwitchEvent(
    var transitionToken: String?,
    var hostSessionId: String,
    var eventSeq: ULong,
    var reason: HostPlaybackSwitchReason,
    var fromQueueItemId: String,
    var toQueueItemId: String
) {
    companion object
}
