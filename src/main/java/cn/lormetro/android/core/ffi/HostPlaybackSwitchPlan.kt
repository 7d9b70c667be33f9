/*
 * Bundles a transition token and reason with the expected from and to queue item ids and a
 * playback window.
 */
package cn.lormetro.android.core.ffi

data class HostPlaybackSwitchPlan(
    var transitionToken: String,
    var reason: HostPlaybackSwitchReason,
    var expectedFromQueueItemId: String,
    var expectedToQueueItemId: String,
    var window: HostPlaybackWindow
) {
    companion object
}
