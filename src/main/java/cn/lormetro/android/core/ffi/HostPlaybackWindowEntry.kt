/*
 * Pairs a queue item id and queue index with its launch context.
 */
package cn.lormetro.android.core.ffi

data class HostPlaybackWindowEntry(
    var queueItemId: String,
    var queueIndex: Int,
    var launchContext: PlaybackLaunchContext
) {
    companion object
}
