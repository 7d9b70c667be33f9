/*
 * Queue items to enqueue, a start index, and the playback mode and order source, held as one
 * mutable result.
 */
package cn.lormetro.android.core.ffi

data class PreparedQueueFromSourceResult(
    var items: List<EnqueueRequest>,
    var startIndex: kotlin.Int,
    var playbackMode: PlaybackMode,
    var orderSource: PlayQueueOrderSource
) {
    companion object
}
