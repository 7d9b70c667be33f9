package cn.lormetro.android.core.ffi

/**
 * transitionToken may be null here, unlike HostPlaybackSwitchPlan, where it is required.
 */
data class HostPlaybackSwitchEvent(
    var transitionToken: String?,
    var hostSessionId: String,
    @get:JvmName("getEventSeq_s_VKNKU")
    var eventSeq: ULong,
    var reason: HostPlaybackSwitchReason,
    var fromQueueItemId: String,
    var toQueueItemId: String
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(transitionToken: String?, hostSessionId: String, eventSeq: Long, reason: HostPlaybackSwitchReason, fromQueueItemId: String, toQueueItemId: String, unused: Void?) : this(transitionToken, hostSessionId, eventSeq.toULong(), reason, fromQueueItemId, toQueueItemId)

    companion object
}
