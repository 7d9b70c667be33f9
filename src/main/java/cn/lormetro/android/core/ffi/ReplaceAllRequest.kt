/*
 * Bundles queue items to enqueue with an optional start index and a playback mode.
 */
package cn.lormetro.android.core.ffi

data class ReplaceAllRequest(
    var items: List<EnqueueRequest>,
    var startIndex: Int?,
    var playbackMode: QueueBuildPlaybackMode
) {
    companion object
}
